package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RootChecker {

    unnamed.RootChecker.Status getRootStatus();

    public enum Status {
        NOT_ROOTED, ROOTED;
    }
}
