package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MspToken {

    Object isComplete();

    public enum Completeness {
        INCOMPLETE;
    }
}
