package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Verdict {

    public enum Level {
        NEGATIVE, POSITIVE;
    }
}
