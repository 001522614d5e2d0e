package util.bitset;

/**
 * Written from its callers in util: only the members they use.
 */
public interface StepBase {

    public interface Entry {
    }
}
