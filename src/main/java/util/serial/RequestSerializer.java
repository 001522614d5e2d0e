/*
 * Serializes an outgoing listener object into bytes. The registry's encoder turns it into a
 * string, which is then encoded using a charset name from decryptString. decryptString runs the
 * chars through CharCipher3.decode with the static key, XORs each char from index 4 on, and drops
 * the first four chars. An unsupported charset is rewrapped as an OobException with a message read
 * reflectively from the caught exception. Other failures leave through sneakyThrow unchanged.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.ExtendedListener;
import unnamed.Serializer;

import util.crypto.xtea.CharCipher3;
import util.core.oob.provider.EncoderRegistry;

public class RequestSerializer implements Serializer {
    private static int seed;
    private static byte[] encoded = null;
    private static int counter;
    private static int step;
    /**
     * Used both by CharCipher3.decode and in the per-char XOR. Its low 16 bits are what survive
     * the char cast.
     */
    private static long key;

    static {
        initKeys();
        counter = 0;
        step = 1;
        key = -3101074783746815591L;
    }

    // Decrypts an encoded string; the first four chars of the decoded buffer act as a running key.
    private static String decryptString(String s) {
        Object chars = s;
        int current = counter;
        int sum = current + 81;
        step = sum % 128;
        int parity = sum % 2;
        // Only a non-null s is turned into an array. A null s reaches CharCipher3.decode as null.
        if ((s != null ? 1 : 0) != 0) {
            current += 29;
            step = current % 128;
            int nextParity = current % 2;
            chars = s.toCharArray();
        }
        char[] input = (char[]) chars;
        char[] output = CharCipher3.decode(key, input);
        // The loop runs while i < output.length. Example: at i = 6 the char is XORed with
        // output[2] and with 2 * key, then cut to 16 bits.
        for (int i = 4; (i < output.length ? 0 : 1) != 1; i++) {
            output[i] = (char) (int) (output[i] ^ output[i % 4] ^ (i - 4) * key);
        }
        // The decoded buffer must hold at least four chars. With fewer, the length passed here is
        // negative and the String constructor throws.
        return new String(output, 4, output.length - 4);
    }

    @Override
    public byte[] serialize(ExtendedListener extendedListener) {
        try {
            // counter + 120 - 1, so step becomes (counter + 119) modulo 128.
            int sum = counter + 120 - 1;
            step = sum % 128;
            int parity = sum % 2;
            String json = EncoderRegistry.getRegistry().encode(extendedListener);
            byte[] bytes;
            try {
                // getBytes(String) throws UnsupportedEncodingException for an unsupported charset
                // name.
                bytes = json.getBytes(decryptString("").intern());
            } catch (UnsupportedEncodingException e) {
                String message;
                try {
                    Class<?> type = UnsupportedEncodingException.class;
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    // All three decodeName arguments are 0. The method it names is called
                    // reflectively on the caught exception.
                    message = (String) type.getMethod(decodeName(first, second, (byte) second), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw new OobException(e, message);
            }
            int current = step;
            // The doubled expression comes to current + 14, and adding (doubled | -1), which is
            // -1, takes off one. So mixed is step + 13.
            int doubled = ((current | 0xe) << 1) - (current ^ 0xe);
            int mixed = (doubled & ~0) + (doubled | 0xffffffff);
            counter = mixed % 128;
            if ((mixed % 2 != 0 ? 1 : 0) != 1) {
                return bytes;
            }
            try {
                int unused = 39 / 0;
                return bytes;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static void initKeys() {
        encoded = new byte[]{};
        seed = 14;
    }

    // Rebuilds a method name from the encoded byte table.
    private static String decodeName(int lengthKey, byte startKey, short valueKey) {
        byte[] source = encoded;
        // Writes size = 10 + 4 * lengthKey bytes. Because index is incremented before each read,
        // reads begin at entry 4 - 4 * startKey. Each later byte is the previous value minus the
        // entry minus 7.
        int index = 3 - startKey * 4;
        int value = 103 - valueKey * 3;
        int size = lengthKey * 4 + 10;
        byte[] out = new byte[size];
        int pos;
        if (source == null) {
            pos = 0;
            value = value + -size - 7;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == size) {
                return new String(out, 0);
            }
            byte delta = source[index];
            pos = next;
            value = value + -delta - 7;
        }
    }

    /**
     * Lets the reflection and encoding exceptions leave serialize unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
