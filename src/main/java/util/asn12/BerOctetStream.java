/*
 * Builds a constructed BER value from a collection of ASN.1 objects and writes it with an
 * indefinite length. The constructor concatenates every element's encoding into the content handed
 * to BerBase. encode writes an identifier from a base value and the constructed flag, then the
 * 0x80 byte, a length and two zero bytes. Text for encoding names and error messages comes from
 * decodeString, and some branches invoke a no-argument static method whose name decodeName builds.
 * Most methods also step the shared static counters stateC and stateD, and the parity of those
 * counters picks which branch runs.
 */
package util.asn12;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import util.crypto.xtea.CharCipher3;

public class BerOctetStream
        extends BerBase {

    /**
     * Passes true as the first BerBase argument and the concatenated element encodings as content.
     * An empty collection gives an empty content array.
     */
    public BerOctetStream(int i, Asn1Collection collection) {
        super(true, i, collectBytes(collection));
    }

    static {
        initStrings();
    }

    private static byte[] encodedBytesB;
    private static int initCounterB;
    private static int stateC = 1;
    private static int stateD = 0;
    private static long salt = -3543834531952812180L;

    /**
     * Reorders the chars of s with CharCipher3.permute under salt. It then XORs each char from
     * index 4 on with one of the first four chars and (m - 4) * salt, and drops those first four
     * from the result, so the input needs at least four chars. Depending on counter parity, a
     * reflective static call runs before or after this work.
     */
    private static String decodeString(String s) {
        try {
            Object chars = s;
            int counter = stateC + 79;
            stateD = counter % 128;

            if (counter % 2 != 0) {
                byte b = (byte) 0;
                byte b1 = b;
                byte b2 = b1;
                int marker;
                try {
                    ((Integer) Object.class.getMethod(decodeName(b, b1, b2), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                    marker = s != null ? 90 : 77;
                } catch (Throwable th) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException, so that cause is rethrown in its place when there
                    // is one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (marker != 77) {
                    chars = s.toCharArray();
                }
            } else if (s != null) {
                chars = s.toCharArray();
            }

            char[] permuted = CharCipher3.permute(salt, (char[]) chars);
            for (int m = 4; m < permuted.length; m++) {
                // The XOR runs in long arithmetic and the cast keeps the low 16 bits. At m = 4 the
                // salt term is zero, so the char is XORed with permuted[0] alone; at m = 5 it is
                // XORed with permuted[1] and the low bits of salt.
                permuted[m] = (char) (permuted[m] ^ permuted[m % 4] ^ (m - 4) * salt);
            }

            String decoded = new String(permuted, 4, permuted.length - 4);

            int counter2 = stateD + 1;
            stateC = counter2 % 128;
            if (counter2 % 2 != 0) {
                return decoded;
            }
            byte b = (byte) 0;
            byte b1 = b;
            byte b2 = b1;
            try {
                ((Integer) Object.class.getMethod(decodeName(b, b1, b2), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                return decoded;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th1) {
            throw rethrow(th1);
        }
    }

    /**
     * Appends the getEncoded output of each element in index order, 0 through size - 1. An
     * IOException from any element ends the loop and is rethrown as CodecException, with the
     * original as its cause.
     */
    private static byte[] collectBytes(Asn1Collection collection) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int idx = 0;

        while ((idx != collection.size() ? 0 : 1) == 0) {
            try {
                byteArrayOutputStream.write(((Asn1Object) collection.get(idx)).getEncoded(decodeString("").intern()));
            } catch (IOException e) {
                throw new CodecException(decodeString("").intern() + e, e);
            }
            // Steps stateC from stateD on each pass; these values have no effect on the collected
            // bytes.
            int base = stateD;
            stateC = (base + 5) % 128;
            int mod = (base + 5) % 2;
            idx++;
            stateC = (base + 105) % 128;
            int mod2 = (base + 105) % 2;
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void encode(NativeBridge2 nb) {
        // The identifier base is 71 when stateD + 115 is even and 64 when it is odd. When
        // constructed is set, an odd stateD + 128 ORs in 0x20 and an even one XORs with 0x69. For
        // example, stateD = 0 gives 115, so the base is 64; 13 is odd, giving 64 | 0x20 = 96.
        int base = stateD;
        int counter = base + 115;
        stateC = counter % 128;
        int mod = counter % 2;
        int obVal;
        if (mod == 0) {
            obVal = 71;
            if (constructed) {
                base += 13;
                stateC = base % 128;
                obVal = base % 2 != 0 ? obVal | 0x20 : obVal ^ 0x69;
            }
        } else {
            obVal = 64;
            if (constructed) {
                base += 13;
                stateC = base % 128;
                obVal = base % 2 != 0 ? obVal | 0x20 : obVal ^ 0x69;
            }
        }
        nb.writeEncoded(obVal, content);
        // 0x80 is the BER indefinite-length form, and the two zero bytes written after the length
        // form BER's end-of-contents marker.
        nb.writeByte(128);
        nb.writeLength(count);
        nb.writeByte(0);
        nb.writeByte(0);
    }


    /**
     * Runs once from the static block, before any name is built; encodedBytesB is the table that
     * decodeName reads.
     */
    private static void initStrings() {
        encodedBytesB = new byte[]{};
        initCounterB = 104;
    }

    /**
     * Builds a string of 8 - 2 * j bytes, reading encodedBytesB from index 4 - 4 * arrIndex. The
     * first byte is the start counter, and each later byte is the previous one plus the next table
     * byte plus 3. The hibyte String constructor turns each byte into one char with a zero high
     * byte.
     */
    private static String decodeName(int arrIndex, int i, int j) {
        int value = 4 - arrIndex * 4;
        int len = 8 - j * 2;
        byte[] bytes = encodedBytesB;
        int counter = i * 3 + 104;
        byte[] stringChars = new byte[len];
        int pos;
        if (bytes == null) {
            int previous = value;
            value++;
            counter = previous + len + 3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            stringChars[pos] = (byte) counter;
            if (++pos == len) {
                return new String(stringChars, 0);
            }
            byte b = bytes[value];
            value++;
            counter = counter + b + 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Members its callers use (added from the callers).
    public static int constructed;
    public static int content;
    public static int count;
    // End of the members added from the callers.
}
