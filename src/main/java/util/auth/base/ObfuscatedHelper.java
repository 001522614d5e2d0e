/*
 * Static helpers that flush IdpBridge state and then either clear the session or delete one
 * session key, with decode building that key name from shifted characters. flowState and
 * flowCounter are static counters shared by all three methods; each update stores a value mod 128,
 * and the parity of that value picks between branches.
 */
package util.auth.base;

import unnamed.ArrayCopier;

import util.auth.error.IdpBridge;
import util.store.session.SessionObserver;

public final class ObfuscatedHelper
{
    /**
     * Subtracted after the caller's shift is added, so each output char is the source char plus
     * shift minus 81.
     */
    private static final int charShift   = 81;
    private static       int flowState   = 0;
    private static       int flowCounter = 1;

    public static void initialize()
    {
        int state = flowCounter;
        int masked = state & 0x4b;
        int mixed = ((state ^ 0x4b | masked) << 1) - ((state | 0x4b) & ~masked);
        flowState = mixed % 128;
        int parity = mixed % 2;
        // A throw from flushAll leaves this block early, so clearSession below runs whether or not
        // the flush succeeded.
        flush:
        {
            try
            {
                IdpBridge.instance.flushAll();
            }
            catch (Throwable ignored)
            {
                break flush;
            }
            int next = flowState + 19;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        SessionObserver.clearSession();
        int current = flowCounter;
        int low = current & 0x73;
        int combined = low + (current ^ 0x73 | low);
        flowState = combined % 128;
        if ((combined % 2 != 0 ? 1 : 0) != 1)
        {
            return;
        }
        throw null;
    }

    public static void registerDefaults()
    {
        int state = flowState;
        int merged = state | 0x19;
        int mixed = (merged << 1) - ~-(~(state & 0x19) & merged) - 1;
        flowCounter = mixed % 128;
        int rotation;
        int shift;
        // Both branches flush the bridge first; the parity only picks the rotation and shift
        // passed to decode, 4 and 30600 when mixed is even, 3 and 158 when it is odd.
        if ((mixed % 2 == 0 ? 20 : 10) != 20)
        {
            IdpBridge.instance.flushAll();
            rotation = 3;
            shift = 158;
        }
        else
        {
            IdpBridge.instance.flushAll();
            rotation = 4;
            shift = 30600;
        }
        // The decoded name is interned before deleteKey receives it.
        SessionObserver.deleteKey(decode(rotation, shift, 5, "", false).intern());
    }

    private static String decode(int rotation, int shift, int length, String encoded, boolean reverse)
    {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] shifted = new char[length];
        int index = 0;
        while (index < length)
        {
            // Char arithmetic wraps at 65536: a source char of 97 with shift 158 gives 255, and
            // minus 81 gives 174.
            shifted[index] = (char) ((shifted[index] = (char) (source[index] + shift)) - charShift);
            index++;
            int next = flowState + 97;
            flowCounter = next % 128;
            int parity = next % 2;
        }
        if ((rotation > 0 ? 90 : 89) != 89)
        {
            int next = flowCounter + 17;
            flowState = next % 128;
            int parity = next % 2;
            char[] rotated = new char[length];
            ArrayCopier.rotate(shifted, 0, rotated, 0, length, length, rotation, rotated, 0, shifted, rotation, rotated, rotation, shifted, 0);
        }
        char[] result;
        if (reverse)
        {
            int next = flowCounter + 45;
            flowState = next % 128;
            int parity = next % 2;
            result = new char[length];
            // Copies back to front, so with length 5 result[0] takes shifted[4] and result[4]
            // takes shifted[0].
            for (int i = 0; (i < length ? 26 : 91) != 91; ++i) result[i] = shifted[length - i - 1];
        }
        else
        {
            result = shifted;
        }
        String decoded = new String(result);
        int next = flowState + 121;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 56 : 44) != 44)
        {
            int trap = 8 / 0;
            return decoded;
        }
        return decoded;
    }
}
