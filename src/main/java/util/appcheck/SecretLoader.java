/*
 * Recovers a secret string from a framed input stream or from key material built into the class.
 * readFrom goes through readPayload, which checks the header, bounds the length and verifies the
 * checksum. It then hands the payload and the stored 32-byte digest to decryptPayload, which
 * getSecret calls directly. decryptPayload decrypts with a key and parameters derived by combining
 * the static salt pairs. It recomputes a digest of the plaintext and compares it with the stored
 * one before turning the plaintext into a String. Cryptographic classes and methods are reached by
 * reflection, with names rebuilt by lookupName from the static lookupTable set up in the static
 * block.
 */
package util.appcheck;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import util.codec4.BlockMixer;

/**
 * SecretLoader reads a framed payload, checks its header and checksum,
 * decrypts it and verifies the result against the digest stored with it.
 * The payload comes either from a stream or from key material embedded
 * in this class.
 */
public final class SecretLoader {
    /**
     * Instance initializers run after the static block, so decodeString here already sees the
     * table and constants set by initTable and initConstants.
     */
    private final String algorithm = decodeString("", "", '\0', "", 0).intern();
    private final String provider = decodeString("", "", '\u8d93', "", -1771350042).intern();
    private final String keySpec = decodeString("", "", '\0', "", 0).intern();
    private final boolean initialized;

    // fixed magic header for sanity check
    private static final byte[] MAGIC = new byte[]{0x01, 0x00};
    /**
     * Filled by initTable; lookupName and decryptWithSalt read it.
     */
    private static byte[] lookupTable = null;
    private static final byte[] saltA = new byte[]{};
    private static final byte[] saltB = new byte[]{};
    private static final byte[] saltC = new byte[]{};
    private static final byte[] saltD = new byte[]{};
    private static final byte[] saltE = new byte[]{};
    private static final byte[] saltF = new byte[]{};
    private static final byte[] saltG = new byte[]{};
    /**
     * xorValueA, divisorNum and shiftModVal are folded into every character decodeString produces,
     * so changing them changes every decoded constant.
     */
    private static char xorValueA;
    private static int bitMaskB;
    private static int divisorNum;
    private static long shiftModVal;

    static {
        // initTable must run before anything calls lookupName, and both initializers before
        // decodeString; the static block guarantees this before any instance exists.
        initTable();
        initConstants();
    }

    public SecretLoader() {
        // The field initializers for algorithm, provider and keySpec have already run by the time
        // this body executes.
        initialized = false;
    }

    private byte[] xorBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // (a & ~b) | (b & ~a) is bitwise XOR; b repeats cyclically over a, e.g. a = {0x0F,
            // 0xF0} and b = {0xFF} give {0xF0, 0x0F}.
            result[i] = (byte) ((a[i] & ~b[i % b.length]) |
                    (b[i % b.length] & ~a[i]));
        }
        return result;
    }

    // Layout: header, 32-byte digest, 4-byte length, payload, 2-byte checksum.
    private String readPayload(InputStream in) {
        try {
            byte[] magic = new byte[MAGIC.length];
            // Despite its name, iv holds the 32-byte digest that decryptPayload compares with the
            // hash of the decrypted data.
            byte[] iv = new byte[32];
            byte[] checksum = new byte[2];
            byte[] len = new byte[4];
            String result;
            try {
                in.read(magic);
                if (!Arrays.equals(MAGIC, magic)) {
                    throw new IllegalStateException();
                }
                in.read(iv);
                in.read(len);
                int payloadLen = ByteBuffer.wrap(len).getInt();
                // The bound keeps 38 + payloadLen, the size allocated below, from overflowing int.
                if (payloadLen < 0 || payloadLen > Integer.MAX_VALUE - (MAGIC.length + 32 + 4)) {
                    throw new IllegalStateException();
                }
                byte[] payload = readBytes(in, payloadLen);
                in.read(checksum);
                // The checksum covers header, digest, length and payload, but not the two checksum
                // bytes themselves.
                ByteBuffer bb = ByteBuffer.allocate(MAGIC.length + 32 + 4 + payloadLen);
                bb.put(magic);
                bb.put(iv);
                bb.put(len);
                bb.put(payload);
                // Both sides are signed shorts, so the stored big-endian bytes must match
                // checksum's result bit for bit.
                short expected = ByteBuffer.wrap(checksum).getShort();
                if (expected != checksum(bb.array())) {
                    throw new IllegalStateException();
                }
                result = decryptPayload(payload, iv);
            } catch (Throwable e) {
                if (in != null) {
                    in.close();
                }
                throw e;
            }
            in.close();
            return result;
        } catch (Throwable e) {
            // Checked exceptions such as IOException leave this method unchecked, without a throws
            // clause.
            throw rethrow(e);
        }
    }

    // Reads exactly length bytes, growing the buffer only as data arrives.
    private static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] buf = new byte[Math.min(length, 8192)];
        int count = 0;
        while (count < length) {
            if (count == buf.length) {
                // The buffer doubles but is capped at length, e.g. length 20000 grows 8192 to
                // 16384 to 20000. For length 0 the loop never runs and an empty array is returned.
                buf = Arrays.copyOf(buf, (int) Math.min((long) length, (long) buf.length * 2));
            }
            int n = in.read(buf, count, buf.length - count);
            // End of stream before length bytes arrive is treated as a corrupt frame.
            if (n < 0) {
                throw new IllegalStateException();
            }
            count += n;
        }
        return buf;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s2, String sx, char k1, String s3, int k2) {
        char[] s = (s3 != null ? s3.toCharArray() : null);

        char[] decodedConstant1 = (sx != null ? sx.toCharArray() : null);
        char[] k = s2.toCharArray().clone();
        char[] kk = decodedConstant1.clone();
        k[0] ^= k1;
        kk[2] += (char) k2;
        // The output has as many characters as s3; s2 and sx only feed the evolving key arrays
        // that BlockMixer.mix updates before each character.
        char[] res = new char[s.length];
        for (int a = 0; a < res.length; a++) {
            BlockMixer.mix(k, kk, a);
            res[a] = (char) (s[a] ^ k[(a + 3) % 4] ^ shiftModVal ^ divisorNum ^ xorValueA);
        }

        return (new String(res));
    }

    private String decryptPayload(byte[] payload, byte[] iv) {
        try {
            // Three derived values come from XOR-combining salt pairs: a digest key (E, F), a
            // cipher key (A, B) and cipher parameters (C, D).
            byte[] tag = mixBytes(saltE, saltF);
            byte[] key = mixBytes(saltA, saltB);
            byte[] data = decryptWithKey(payload, key, mixBytes(saltC, saltD));
            byte[] hash = null;
            String result;
            if (data == null) {
                result = null;
            } else {
                hash = decryptWithSalt(data, tag);
                // A plaintext whose recomputed digest differs from the stored one is rejected, so
                // a wrong key or altered payload fails here and not later.
                if (!Arrays.equals(iv, hash)) {
                    throw new IllegalStateException();
                }
                result = new String(data,
                        decodeString("", "", '\u958e', "", 0).intern());
            }
            // wipe ignores null, so the path where data is null still reaches the return.
            wipe(tag);
            wipe(key);
            wipe(data);
            wipe(hash);
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Decrypts the payload built from the key material embedded in this class.
    public String getSecret() {
        // saltG takes the place of the stored digest that readPayload would otherwise take from
        // the stream.
        return decryptPayload(concatParts(), saltG);
    }

    public String readFrom(InputStream in) {
        return readPayload(in);
    }

    // Fletcher-style checksum, summed in blocks of up to 20 bytes.
    private short checksum(byte[] data) {
        if (data != null && data.length != 0) {
            int unit = data.length;
            // Both sums start at 0xFF and data bytes are added as signed values. For the single
            // byte {1}, h1 becomes 0x100 and h2 0x1FF; folding gives 1 and 0x100, and the final
            // fold yields 0x0101.
            short h1 = 0xFF;
            short h2 = 0xFF;
            int k = 0;
            while (unit > 0) {
                int chunk = unit > 20 ? 20 : unit;
                unit -= chunk;
                do {
                    h1 = (short) (h1 + data[k]);
                    h2 = (short) (h2 + h1);
                    k++;
                    chunk--;
                } while (chunk > 0);
                // Folding the high byte back into the low byte after each block of up to 20 bytes
                // keeps the short sums from overflowing.
                h1 = (short) ((h1 & 0xFF) + (h1 >> 8));
                h2 = (short) ((h2 & 0xFF) + (h2 >> 8));
            }
            short low = (short) ((h1 & 0xFF) + (h1 >> 8));
            int high = (short) ((h2 & 0xFF) + (h2 >> 8)) << 8;
            return (short) (low | high);
        }
        // Null and empty input both give -1.
        return -1;
    }

    private void wipe(byte[] buf) {
        if (buf != null && buf.length > 0) {
            Arrays.fill(buf, (byte) 0);
        }
    }

    private byte[] concatParts() {
        byte[][] parts = new byte[][]{
                loadKeyMaterial(),
        };
        int total = 0;
        // With the single part listed, the result is just a copy of loadKeyMaterial's bytes.
        for (int k = 0; k < parts.length; ++k) {
            total += parts[k].length;
        }
        byte[] result = new byte[total];
        for (int j = 0, pos = 0; j < parts.length; j++) {
            System.arraycopy(parts[j], 0, result, pos, parts[j].length);
            pos += parts[j].length;
        }
        return result;
    }

    private byte[] decryptWithKey(byte[] data, byte[] key, byte[] iv) {
        Key secretKey = makeKey(key);
        byte[] table = lookupTable;
        Object cipher;
        try {
            // Builds the parameter object from iv through its byte[] constructor; the class name
            // comes from lookupName.
            cipher = Class
                    .forName(lookupName(table[19], (byte) (table[19] | 0x35), table[86]))
                    .getDeclaredConstructor(byte[].class)
                    .newInstance(new Object[]{iv});
        } catch (Throwable e) {
            // Reflection wraps failures from the invoked code in InvocationTargetException, so the
            // cause is unwrapped to surface the real error.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        String decodedConstant1 = decodeString("", "", '\0', "", 0).intern();
        try {
            // A static factory taking a String yields the instance that the next two calls
            // initialize and then run on data.
            Object instance = Class
                    .forName(lookupName(table[19], table[86], table[80]))
                    .getMethod(lookupName(table[14], (byte) (table[14] | 0x64), table[4]),
                            String.class)
                    .invoke(null, new Object[]{decodedConstant1});
            Class
                    .forName(lookupName(table[19], table[86], table[80]))
                    .getMethod(lookupName(table[17], (byte) (table[17] | 0x54), table[19]),
                            int.class, Key.class, AlgorithmParameterSpec.class)
                    .invoke(instance, new Object[]{2, secretKey, cipher});
            return (byte[]) Class
                    .forName(lookupName(table[19], table[86], table[80]))
                    .getMethod(lookupName(table[49], (byte) -table[76], table[14]),
                            byte[].class)
                    .invoke(instance, new Object[]{data});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Mirrors decryptWithKey, but initializes the instance with only a key built from saltIn; its
     * byte[] result is the digest checked against the stored 32 bytes.
     */
    private byte[] decryptWithSalt(byte[] dataIn, byte[] saltIn) {
        String decodedConstant1 = decodeString("", "", '\0', "", 0).intern();
        byte[] table = lookupTable;
        Object cipher;
        try {
            // These lookupName arguments match makeKey's, so both construct keys of the same class
            // through a (byte[], String) constructor.
            byte second = (byte) -table[17];
            cipher = Class
                    .forName(lookupName(table[19], second, (byte) (second & 0x1b)))
                    .getDeclaredConstructor(byte[].class, String.class)
                    .newInstance(new Object[]{saltIn, decodedConstant1});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        String decodedConstant2 = decodeString("", "", '\0', "", 0).intern();
        try {
            Object instance = Class
                    .forName(lookupName(table[19], (byte) (table[19] | 0x58),
                            (byte) (bitMaskB & 0x3d)))
                    .getMethod(lookupName(table[14], (byte) (table[14] | 0x64), table[4]),
                            String.class)
                    .invoke(null, new Object[]{decodedConstant2});
            Class
                    .forName(lookupName(table[19], (byte) (table[19] | 0x58),
                            (byte) (bitMaskB & 0x3d)))
                    .getMethod(lookupName(table[17], (byte) (table[17] | 0x54), table[19]),
                            Key.class)
                    .invoke(instance, new Object[]{cipher});
            return (byte[]) Class
                    .forName(lookupName(table[19], (byte) (table[19] | 0x58),
                            (byte) (bitMaskB & 0x3d)))
                    .getMethod(lookupName(table[49], (byte) -table[76], table[14]),
                            byte[].class)
                    .invoke(instance, new Object[]{dataIn});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The same decoded constant initializes the provider field.
     */
    private Key makeKey(byte[] keyBytes) {
        String decodedConstant1 = decodeString("", "", '\u8d93', "", -1771350042).intern();
        try {
            byte[] table = lookupTable;
            byte second = (byte) -table[17];
            return (Key) Class
                    .forName(lookupName(table[19], second, (byte) (second & 0x1b)))
                    .getDeclaredConstructor(byte[].class, String.class)
                    .newInstance(new Object[]{keyBytes, decodedConstant1});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    private byte[] mixBytes(byte[] a, byte[] b) {
        return xorBytes(a, b);
    }

    private byte[] loadKeyMaterial() {
        try {
            byte[] key = new byte[864];
            // Only the first 864 encoded bytes are kept, so the source string must encode to at
            // least that many bytes.
            System.arraycopy(
                    "".getBytes(""), 0, key, 0, 864);
            return key;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rebuilds a class or member name from the lookup table.
    private static String lookupName(short KEY1, short KEY2, int LEN) {
        // The first byte is 106 - KEY1; each later byte subtracts MASK[index] + 2 from the
        // previous one, with index starting at KEY2 + 5. For example, KEY1 = 10 gives 96 first,
        // and a table byte of 3 makes the next 91.
        int index = KEY2 + 4;
        int length = LEN + 4;
        int value = 106 - KEY1;
        byte[] MASK = lookupTable;
        byte[] nameBuf = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (MASK == null) {
            value = value + -index - 2;
        }
        while (true) {
            index++;
            nameBuf[pos] = (byte) value;
            if (pos == last) {
                // This constructor uses each byte as the low eight bits of a char with a zero high
                // byte, so no charset is involved.
                return new String(nameBuf, 0);
            }
            pos++;
            value = value + -MASK[index] - 2;
        }
    }

    /**
     * Public and idempotent: repeated calls store the same values, so decoded constants do not
     * change.
     */
    public static void initConstants() {
        xorValueA = '\0';
        divisorNum = 0;
        shiftModVal = 1001556216338204250L;
    }

    private static void initTable() {
        lookupTable = new byte[]{};
        bitMaskB = 78;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
