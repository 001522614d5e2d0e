/*
 * Supplies randomness and status values from an IdpBridge, and builds a SecureRandom through
 * reflection using class and method names assembled at runtime by decodeName from the static table
 * k. The static initializer fills k and offset, then mask, before any instance exists. nextString
 * draws values from that SecureRandom and adds 32 to each to form characters. Checked exceptions
 * from reflection and status checks leave every public method unchecked through sneakyThrow.
 */
package util.crypto6;

import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import util.auth.error.IdpBridge;
import util.sdk.security.status.StatusChecker;

public class SecureRandomSource {
    /**
     * Set to 137 in initKeyBytes; nextString passes offset >>> 2, which is 34, as an offset seed.
     */
    private static int offset;
    /**
     * Lookup table read by decodeName; some entries also serve as the seeds passed to it.
     */
    private static byte[] k;
    /**
     * XORed into each decoded char; the char cast keeps only its low 16 bits.
     */
    private static long mask;
    /**
     * Still null after static initialization, so the constructor falls back to IdpBridge.instance.
     */
    private static IdpBridge defaultSource;
    private IdpBridge source;

    static {
        initKeyBytes();
        initMask();
        defaultSource = null;
    }

    public SecureRandomSource() {
        // The source is fixed per instance at construction.
        source = defaultSource != null ? defaultSource : IdpBridge.instance;
    }

    /**
     * The first char is the seed, and each later char i is XORed with i * seed and mask, so the
     * result is one char shorter than the input.
     */
    private static String decodeString(String str) {
        char[] data = (str != null) ? str.toCharArray() : null;
        char seed = data[0];
        char[] result = new char[data.length - 1];
        for (int i = 1; i < data.length; i++) {
            result[i - 1] = (char) (data[i] ^ i * seed ^ mask);
        }
        return new String(result);
    }

    public SecureRandom newSecureRandom() {
        try {
            try {
                String argument = decodeString("").intern();

                Class<?> c;
                Method m;
                SecureRandom sr;

                try {
                    c = Class.forName(decodeName(k[49], k[12], k[12]));
                    m = c.getMethod(decodeName((byte) -k[26], (byte) -k[35], k[17]), String.class);
                    // A null receiver means the reflected method is invoked as a static method.
                    sr = (SecureRandom) m.invoke(null, new Object[] { argument });
                } catch (Throwable t) {
                    // Reflection wraps the invoked method's exception in
                    // InvocationTargetException; unwrapping it lets a NoSuchAlgorithmException
                    // reach the catch below.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                return sr;
            } catch (NoSuchAlgorithmException e) {
                String lc;
                try {
                    Method gm = NoSuchAlgorithmException.class.getMethod(
                            decodeName((byte) -k[26], k[25], (byte) (k[25] | 9)), new Class[0]);
                    // A no-argument method of the caught exception is called, and its String
                    // result becomes the IdpRuntimeException message, with the original exception
                    // as cause.
                    lc = (String) gm.invoke(e, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new IdpRuntimeException(e, lc, new Object[0]);
            }
        } catch (Throwable t) {
            // Rethrows the throwable unchanged without a throws clause.
            throw sneakyThrow(t);
        }
    }

    public int nextInt() {
        return source.getStatusCode();
    }

    public byte[] nextBytes(int length) {
        // A negative length throws NegativeArraySizeException here.
        byte[] bytes = new byte[length];

        // Zero length skips the bridge and returns an empty array.
        if (bytes.length > 0) {
            // The bridge fills the array in place and returns a status code that StatusChecker
            // turns into an exception.
            int status = source.readStatus(bytes);
            try {
                StatusChecker.check(status);
            } catch (DeviceFingerprintException | PasswordManagerException | IdpStorageException e) {
                throw sneakyThrow(e);
            }
        }

        return bytes;
    }

    public String nextString(int length) {
        try {
            // One SecureRandom is made per call; a length of zero or less returns an empty string.
            SecureRandom sr = newSecureRandom();
            StringBuilder sb = new StringBuilder();

            while (sb.length() < length) {
                int ascii;
                try {
                    ascii = ((Integer) Class.forName(decodeName(k[49], k[12], k[12]))
                            .getMethod(decodeName(k[12], (byte) (k[12] | 0x13), (byte) (offset >>> 2)), int.class)
                            .invoke(sr, 96)).intValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // shift into the printable ASCII range starting at space
                sb.append((char) (ascii + 32));
            }

            return sb.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public long nextLong() {
        return source.readLong();
    }

    // builds a name by walking the lookup table from the given seeds
    private static String decodeName(byte valueSeed, byte lengthSeed, byte offsetSeed) {
        byte[] table = k;
        int length = 26 - lengthSeed;
        int pos = offsetSeed + 4;
        // Length is 26 - lengthSeed, so a lengthSeed of 23 yields three chars; the first char is
        // 110 - valueSeed, and each next char adds table[pos] - 3, starting at index offsetSeed +
        // 4.
        int value = 110 - valueSeed;
        byte[] name = new byte[length];
        int i = -1;
        int last = length - 1;
        if (table == null) {
            value = pos++ + value - 3;
            i = -1;
        }
        while (true) {
            i++;
            name[i] = (byte) value;
            if (i == last) {
                // Only length - 1 table entries are read, because the loop returns right after
                // writing the last char; hibyte 0 maps each byte to a char from 0 to 255.
                return new String(name, 0);
            }
            byte step = table[pos];
            pos++;
            value = value + step - 3;
        }
    }

    private static void initKeyBytes() {
        k = new byte[] {};
        offset = 137;
    }

    public static void initMask() {
        mask = -6670670743260628163L;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates, and the RuntimeException
        // return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public byte[] randomBytes(int a0) {
        return new byte[0];
    }
    // End of the members added from the callers.
}
