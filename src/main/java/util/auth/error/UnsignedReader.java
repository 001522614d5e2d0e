/*
 * Reads 32-bit values from IdpBridge.instance into an int array and returns them as unsigned
 * longs. The bridge's status goes to ErrorMessages.raise, and a 0 is returned if that throws. Both
 * readers share the static flowState and flowCounter.
 */
package util.auth.error;

import util.codec.ErrorMessages;

public class UnsignedReader {

    private static int flowState = 1;
    private static int flowCounter;

    public static long readFirst() {
        int base = flowCounter;
        int mixed = (base & 109) + (base | 109);
        flowState = mixed % 128;
        int[] ints1;
        int nativeCallStatus1;
        // mixed is flowCounter + 109. At the initial flowCounter of 0 it is 109, which is odd, so
        // the bridge gets a one-element array.
        if (mixed % 2 == 0) {
            ints1 = new int[0];
            nativeCallStatus1 = IdpBridge.instance.readInts(ints1);
        } else {
            ints1 = new int[1];
            nativeCallStatus1 = IdpBridge.instance.readInts(ints1);
        }

        try {
            ErrorMessages.raise(nativeCallStatus1);
            int next = flowCounter + 45 - 1;
            flowState = ((next & ~0) + (next | 0xffffffff)) % 128;
        } catch (Exception ignore) {
            // A failed status is swallowed, so callers see the same 0 as a genuine zero reading.
            ints1[0] = 0;
        }

        // The mask keeps the value unsigned: -1 becomes 4294967295.
        long l = ints1[0] & 0xffffffffL;

        int tail = flowCounter;
        int tailMix = (tail ^ 39) + ((tail & 39) << 1);
        flowState = tailMix % 128;

        return l;
    }

    public static long readSecond() {
        int base = flowCounter + 36;
        int shifted = ((base | 0xffffffff) << 1) - ~base;
        flowState = shifted % 128;
        int[] ints = new int[1];
        int status = IdpBridge.instance.readIntsStatus(ints);

        try {
            ErrorMessages.raise(status);
            int next = flowCounter + 93;
            flowState = next % 128;
        } catch (Exception ex) {
            ints[0] = 0;
        }

        long expected = ints[0] & 0xffffffffL;

        int state = flowState;
        int low = state & 81;
        // Reduces to (flowState + 81) % 128 for flowCounter.
        int mixed = low - ~(state ^ 81 | low) - 1;
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }

        return expected;
    }
}
