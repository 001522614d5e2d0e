package unnamed;

/**
 * What the SDK does with a token whose device binding no longer holds: fail, go on, or (when the
 * native side asks, through TokenCallbackHandler) remove that token or all of them.
 */
public class RemovalPolicy {

    public enum RemovalMode {
        FAIL, IGNORE, REMOVE_ALL_TOKENS, REMOVE_TOKEN
    }

    /** Counters of the SDK's protected code (their parity picks the branches). */
    public static final class State {
        public static int primaryCount;
        public static int secondaryCount;
        public static int[] key = {};
    }
}
