/*
 * Decodes embedded text with a seeded char transform, then uses it to build the default
 * EncodedText entries, a primary entry and a Base64Transform handler. getHandler accepts only a
 * cipher name that matches the decoded text, ignoring case. Most methods, decodeText included,
 * move the shared static counters stateA and stateB. Some return paths test the parity of those
 * counters, so the order of calls decides which branches run.
 */
package util.cipher;

import util.math.Arith;
import unnamed.SecureString;
import unnamed.SqlFormat;
import util.codec.EncodedText;
import util.errors.CodedException;
import util.crypto.xtea.CharCipher3;

/**
 * Creates the default entries and the NativeBridge2 handler.
 */
public class CipherFactory {
    /**
     * stateA and stateB are shared by all static calls; each update sets one of them from the
     * other plus a constant, reduced modulo 128.
     */
    private static int stateA = 1;
    /**
     * seed keys CharCipher3.transform in decodeText and is also mixed into its post-processing
     * loop.
     */
    private static long seed = 2121668397237406992L;
    private static int stateB;

    public static SecureString[] createDefaults() {
        SecureString[] valueTypes = new SecureString[]{
                new EncodedText(decodeText("").intern())
        };
        int n = stateB;
        // (n ^ 0x6d) + ((n & 0x6d) << 1) is n + 0x6d split into sum and carry; stateB = 0 gives
        // 109, so stateA becomes 109.
        int next = (n ^ 0x6d) + ((n & 0x6d) << 1);
        stateA = next % 128;
        int parity = next % 2;
        return valueTypes;
    }

    private static String decodeText(String inpStr) {
        Object source = inpStr;
        if (inpStr != null) {
            int n = stateA + 73;
            stateB = n % 128;
            int parity = n % 2;
            source = inpStr.toCharArray();
        }
        char[] inc = (char[]) source;

        char[] ret = CharCipher3.transform(seed, inc);
        int n = stateA + 101;
        stateB = n % 128;
        int parity = n % 2;
        int r = 4;
        // stateA does not change inside this loop, so every pass takes the same branch.
        while (r < ret.length) {
            int step = stateA + 73;
            stateB = step % 128;
            if (step % 2 != 0) {
                ret[r] = (char) (ret[r] & ret[r << 5] & ((r * 3) & seed));
                r += 107;
                continue;
            }
            ret[r] = (char) (ret[r] ^ ret[r % 4] ^ ((r - 4) * seed));
            r++;
        }
        // The first four transformed chars are dropped, so a transform result shorter than four
        // chars makes this constructor throw.
        return new String(ret, 4, ret.length - 4);
    }

    public static NativeBridge2 getHandler(final String cipher) {
        try {
            int n = stateB;
            int next = (n ^ 0x5f) + ((n & 0x5f) << 1);
            stateA = next % 128;
            int nq = next % 2;
            // Only a name equal to the decoded name, ignoring case, gets past this check; any
            // other name raises CodedException code 1 with a decoded prefix joined to the given
            // name.
            if (!cipher.equalsIgnoreCase(decodeText("").intern())) {
                final StringBuilder r = Arith.newBuilder(cipher);
                String message = SqlFormat.concat(decodeText(""), r);

                throw new CodedException(1, message);
            }
            NativeBridge2 c;
            try {
                c = new Base64Transform(cipher);
            } catch (final Exception e) {
                final StringBuilder r = Arith.newBuilder(cipher);
                String message = SqlFormat.concat(decodeText(""), r);
                throw new CodedException(1, message);
            }
            int state = stateB;
            int masked = state & 0x6f;
            int combined = state ^ 0x6f | masked;
            int after = (masked ^ combined) + ((masked & combined) << 1);
            stateA = after % 128;
            nq = after % 2;
            int flipped = state & ~0x2f | ~state & 0x2f;
            int carried = (state & 0x2f) << 1;
            // after is stateB + 0x6f and last is stateB + 0x2f; stateB = 0 gives last = 47, which
            // is odd, so the handler is returned.
            int last = (flipped & carried) + (carried | flipped);
            stateA = last % 128;
            if (last % 2 != 0) {
                return c;
            }
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SecureString createPrimary() {
        SecureString engagedConfig = new EncodedText(decodeText("").intern());
        int n = stateB;
        int summed = (n & 0x24) + (n | 0x24);
        // summed | 0xffffffff is -1, so next is stateB + 0x24 - 1; stateB = 0 gives 35, which is
        // odd, so the entry is returned.
        int next = (summed & ~0) + (summed | 0xffffffff);
        stateA = next % 128;
        if (next % 2 != 0) {
            return engagedConfig;
        }
        int unused = 93 / 0;
        return engagedConfig;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Opens the record store of the given name; the keyed cipher is the one engine the tree has for either type.
    public util.secure.core.SecureCipher create(util.secure.core.CipherType type, String name) {
        return new util.crypto5.KeyedCipher(name);
    }
}
