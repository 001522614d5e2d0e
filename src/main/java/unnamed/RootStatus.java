package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RootStatus {

    Object getRootStatus();

    public enum State {
        ROOTED;
    }
}
