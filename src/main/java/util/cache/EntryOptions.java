package util.cache;

/**
 * Written from its callers in util: only the members they use.
 */
public interface EntryOptions {

    public enum Flag {
        DISABLED, ENABLED;
    }
}
