/*
 * Two instance checks that step a pair of static counters shared by all instances.
 */
package util.fingerprint.auth;

// Both checks always report false; only the counters change.
public class StubGuard {

    private static int flowIndex = 1;
    private static int flowCounter = 0;

    public boolean isEnabled() {
        int seed = flowIndex;
        // Since (a ^ b) + ((a & b) << 1) equals a + b, mixed is seed + 95; next works out to seed
        // + 15.
        int mixed = (seed ^ 95) + ((seed & 95) << 1);
        flowCounter = mixed % 128;
        int mixedParity = mixed % 2;
        int shifted = ((seed | 16) << 1) - (seed ^ 16);
        int next = ((shifted | 0xffffffff) << 1) - ~shifted;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return false;
    }

    public boolean isTampered() {
        int seed = flowIndex;
        // mixed is seed + 59, and next is reduced + 13; only this method writes flowIndex.
        int mixed = (seed ^ 59) + ((seed & 59) << 1);
        int reduced = mixed % 128;
        flowCounter = reduced;
        int mixedParity = mixed % 2;
        int next = (reduced & 13) + (reduced | 13);
        flowIndex = next % 128;
        int nextParity = next % 2;
        return false;
    }
}
