package unnamed;

/**
 * What the out-of-band client does when its registration no longer holds (e.g. on a rooted
 * device): fail, go on, or unregister the client from the server.
 */
public class OobRemovalPolicy {

    public enum RemovalMode {
        FAIL, IGNORE, UNREGISTER
    }

    /** Counters of the SDK's protected code (their parity picks the branches). */
    public static final class State {
        public static int primaryCount;
        public static int secondaryCount = 1;
    }
}
