package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MspToken {

    default Object isComplete() {
        return null;
    }

    public enum Completeness {
        INCOMPLETE;
    }
}
