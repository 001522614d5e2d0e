package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class RemovalPolicy {

    public enum Action {
        IGNORE;
    }

    public enum Mode {
        IGNORE;
    }

    public enum RemovalMode {
        FAIL;
    }

    public enum State {
        ROOTED;
    }
}
