package unnamed;

/**
 * What the SDK does with a token whose device binding no longer holds: fail, or go on.
 */
public class RemovalPolicy {

    public enum RemovalMode {
        FAIL, IGNORE
    }

    /** Counters of the SDK's protected code (their parity picks the branches). */
    public static final class State {
        public static int primaryCount;
        public static int secondaryCount;
        public static int[] key = {};
    }
}
