/*
 * Holds two static counters, and resetState derives state from counterA.
 */
package unnamed;

public final class EndpointUrl {
    public static int state = 1;
    public static int counterA = 0;

    public static void resetState() {
        int current = counterA;
        int first = current + 75;
        state = first % 128;
        int firstParity = first % 2;
        int second = current + 91;
        // This overwrites the value set above, so state ends as (counterA + 91) % 128.
        state = second % 128;
        // Returns when second is odd; with counterA 0, second is 91, so it returns with state 91.
        if ((second % 2 == 0 ? 76 : 97) != 76) {
            return;
        }
        try {
            int w = 72 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
