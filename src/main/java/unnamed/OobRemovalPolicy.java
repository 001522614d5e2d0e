package unnamed;

/**
 * What the out-of-band client does when its registration no longer holds: fail, or go on.
 */
public class OobRemovalPolicy {

    public enum RemovalMode {
        FAIL, IGNORE
    }

    /** Counters of the SDK's protected code (their parity picks the branches). */
    public static final class State {
        public static int primaryCount;
        public static int secondaryCount;
    }
}
