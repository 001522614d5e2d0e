/*
 * Wraps ConstantDecoder.bind. When the superclass throws a CodedException, it is replaced by a
 * CodedException with code 1 and a message decoded by decode. Each bind call also advances the
 * static counters state and index. Whether the call then returns normally or throws depends on
 * them. decode turns stored character strings into text by running CharCipher2 over two-character
 * blocks with the four static key characters.
 */
package util.bitset;

import util.errors.CodedException;
import util.crypto.xtea.CharCipher2;

class StrictPolicy extends ConstantDecoder {

    private static int state;
    private static int index = 1;
    /**
     * The four key chars are passed to CharCipher2.cipherBlock in the order key0, key1, key2,
     * key3.
     */
    private static char key3 = '\u0eed';
    private static char key0 = '\u5bcc';
    private static char key2 = '\udce9';
    private static char key1 = '\uf1d7';

    public StrictPolicy() {
        // Every construction resets the shared static index, for all instances.
        index = 7;
    }

    // Decrypts a string constant two characters at a time; the first character holds the length.
    private static String decode(String source) {
        // A null source fails at input.length. An odd length fails at input[i + 1], because blocks
        // are read in pairs.
        char[] input = source != null ? source.toCharArray() : null;
        char[] output = new char[input.length];
        char[] buffer = new char[2];
        int counter = state + 101;
        index = counter % 128;
        int parity = counter % 2;
        for (int i = 0; i < input.length; i += 2) {
            int step = state + 89;
            index = step % 128;
            parity = step % 2;
            buffer[0] = input[i];
            int next = i + 1;
            buffer[1] = input[next];
            CharCipher2.cipherBlock(buffer, key0, key1, key2, key3);
            output[i] = buffer[0];
            output[next] = buffer[1];
        }
        char length = output[0];
        // The decoded length char must be no more than output.length - 1, or the String
        // constructor throws.
        return new String(output, 1, length);
    }

    @Override
    public void bind(PackedBits bits, boolean netProfit) throws CodedException {
        try {
            int current = state;
            int common = current & 0x79;
            int combined = -(-(current ^ 0x79 | common));
            int next = ((common | combined) << 1) - (combined ^ common);
            index = next % 128;
            int parity = next % 2;
            try {
                super.bind(bits, netProfit);
            } catch (CodedException error) {
                // The new exception carries only code 1 and the decoded text. The original
                // CodedException is not attached.
                throw new CodedException(1,
                        decode("")
                        .intern());
            }
            int base = state;
            int step = ((base | 0x26) << 1) - (base ^ 0x26) + 0 - 1;
            index = step % 128;
            parity = step % 2;
            int shared = base & 0x65;
            int doubled = (base ^ 0x65 | shared) << 1;
            int negated = -((base | 0x65) & ~shared);
            // result works out to state + 101. With state 0 it is 101, which is odd, so bind
            // returns normally. An even result reaches throw null, which raises a
            // NullPointerException to the caller.
            int result = ((doubled | negated) << 1) - (negated ^ doubled);
            index = result % 128;
            if (result % 2 != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
