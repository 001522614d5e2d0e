/*
 * Wraps key derivation and two byte-array transforms behind static calls on one final class.
 * deriveKey runs PBKDF2 with HMAC-SHA-1 through Bouncy Castle directly. hash and mac reach their
 * algorithms only by reflection: class names, method names and algorithm names are built at
 * runtime from the static tables by decodeName, decodeKeyName and decodeString. Every method reads
 * and advances the shared counters stateA and stateB, so concurrent callers interleave their
 * updates. Failures surface as SecureException with a numeric code, and checked throwables leave
 * undeclared through sneakyThrow.
 */
package util.cipher5;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import util.bytes.crypt.ByteOps;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import util.secure.core.SecureException;

public final class CipherHelper {
    /**
     * Byte source for decodeKeyName, which reads it at consecutive offsets starting just past its
     * offset argument.
     */
    private static byte[] keyBytes = null;
    /**
     * Multiplied by the char index and XORed into each char in decodeString's odd branch.
     */
    private static long tableSeed;
    /**
     * Source chars for decodeString, read from the offset it is given.
     */
    private static char[] charTable;
    private static int charTableIndex;
    // rolling counters that pick the branch taken at each step
    private static int stateA;
    private static int stateB;
    /**
     * Byte source for decodeName; its entries also serve, negated or offset, as the arguments to
     * decodeName calls elsewhere.
     */
    private static final byte[] keyTable;
    /**
     * Fixed at 34, so processCipher passes 33 for the key class name and 34 | 0x1d = 63 for the
     * algorithm class name.
     */
    private static int seedValue;

    static {
        // The tables and tableSeed must be set before any decode method runs, since each decoder
        // indexes them without further checks.
        initKeyBytes();
        stateA = 0;
        stateB = 1;
        initCharTable();
        keyTable = new byte[]{};
        seedValue = 34;
        // Starting from stateB = 1 this gives 122, so stateA starts at 122.
        int next = stateB + 121;
        stateA = next % 128;
    }

    private static void initKeyBytes() {
        // length: 0
        keyBytes = new byte[]{};
        charTableIndex = 11;
    }

    /**
     * Builds a string of 8 + 2 * size bytes by a running sum: the first byte is 103 - 4 * skip and
     * each later byte adds the next keyBytes entry minus 9. With (0, -1, 0) it yields 8 bytes
     * starting at 103 and reads keyBytes[4] through keyBytes[10].
     */
    private static String decodeKeyName(int size, int offset, int skip) {
        byte[] bytes = keyBytes;
        int len = 8 + size * 2;
        int base = 103 - skip * 4;
        int keyOff = 4 + offset;
        byte[] data = new byte[len];

        int idx = 0;
        if (bytes == null) {
            base = len + base - 9;
        }
        while (true) {
            data[idx++] = (byte) base;
            if (idx == len) {
                break;
            }
            keyOff++;
            base = bytes[keyOff] + base - 9;
        }
        // The hibyte constructor maps each byte b to the char (b & 0xff), so bytes above 127
        // become chars 128 to 255.
        return new String(data, 0);
    }

    /**
     * Decodes length chars of charTable from offset by XOR with the index times tableSeed and with
     * seed; the char cast keeps only the low 16 bits of the long result.
     */
    private static String decodeString(int offset, char seed, int length) {
        int next = stateB + 121;
        stateA = next % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // stateA is not changed inside the loop, so step and its parity, and with them the
            // branch, are the same for every char of one call.
            int step = stateA + 53;
            stateB = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) (charTable[offset + index] ^ index * tableSeed ^ seed);
                index++;
                continue;
            }
            long entry = charTable[offset >> index];
            chars[index] = (char) (int) (seed | index / tableSeed * entry);
            // In this branch the index advances by 10, so only every tenth slot is written and the
            // others stay the char zero.
            index += 10;
        }
        return new String(chars);
    }

    public static void initCharTable() {
        // length: 0
        charTable = new char[]{};
        tableSeed = 843828973681737089L;
    }

    /**
     * Looks up a class by a runtime-built name, obtains an object from its static method that
     * takes a String (the cipherName), passes data to that object's byte[] method and returns the
     * result of its no-argument byte[] method. Null or empty data or cipherName leads to
     * SecureException 10303.
     */
    private static byte[] decryptBytes(byte[] data, String cipherName) throws NoSuchAlgorithmException {
        try {
            if (data != null) {
                int state = stateB;
                // (s ^ 0x2b) + ((s & 0x2b) << 1) equals s + 43: XOR gives the sum without carries
                // and the shifted AND adds them back. For example, stateB 1 gives 42 + 2 = 44.
                int next = (state ^ 0x2b) + ((state & 0x2b) << 1);
                int mixed = next % 128;
                stateA = mixed;
                if (data.length > 0) {
                    mixed += 73;
                    stateB = mixed % 128;
                    if (cipherName != null && cipherName.length() > 0) {
                        int current = stateB;
                        // ((c | 0x47) << 1) - (c ^ 0x47) also equals c + 0x47. For example, c = 1
                        // gives 142 - 70 = 72.
                        int step = ((current | 0x47) << 1) - (current ^ 0x47);
                        stateA = step % 128;
                        if (step % 2 == 0) {
                            int step2 = (current ^ 0x6b) + ((current & 0x6b) << 1);
                            stateA = step2 % 128;
                            byte[] table;
                            Object obj;
                            try {
                                table = keyTable;
                                Class<?> clazz = Class.forName(decodeName((byte) -table[5], (byte) table[32], (byte) -table[12]));
                                byte nameKey = (byte) 83;
                                obj = clazz.getMethod(decodeName(nameKey, (byte) (nameKey >>> 2), (byte) table[6]), String.class).invoke(null, cipherName);
                            } catch (Throwable th) {
                                // reflective failures are unwrapped to their cause
                                Throwable throwable;
                                // Calls a no-argument Throwable method on the caught throwable and
                                // throws what it returns. If the call itself fails, that failure's
                                // cause is thrown, or the failure itself if it has none. If the
                                // call returns null, the original throwable is rethrown.
                                try {
                                    throwable = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(th, new Object[]{});
                                } catch (Throwable th1) {
                                    Throwable cause = th1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th1;
                                }
                                if (throwable != null) {
                                    throw throwable;
                                }
                                throw th;
                            }
                            int step3 = (stateB ^ 0x4f) + ((stateB & 0x4f) << 1);
                            stateA = step3 % 128;
                            try {
                                Class<?> clazz = Class.forName(decodeName((byte) -table[5], (byte) table[32], (byte) -table[12]));
                                byte nameKey = table[41];
                                // The byte[] method is called for its effect on obj only; its
                                // return value is ignored and the output comes from the next call.
                                clazz.getMethod(decodeName((byte) 78, (byte) (nameKey - 1), (byte) table[15]), byte[].class).invoke(obj, new Object[]{data});
                            } catch (Throwable throwable2) {
                                Throwable throwable;
                                try {
                                    throwable = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(throwable2, new Object[]{});
                                } catch (Throwable th1) {
                                    Throwable cause = th1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th1;
                                }
                                if (throwable != null) {
                                    throw throwable;
                                }
                                throw throwable2;
                            }
                            int step4 = ((stateB | 0x67) << 1) - (stateB ^ 0x67);
                            stateA = step4 % 128;
                            try {
                                Class<?> clazz = Class.forName(decodeName((byte) -table[5], (byte) table[32], (byte) -table[12]));
                                byte nameKey = (byte) (table[62] - 1);
                                return (byte[]) clazz.getMethod(decodeName(nameKey, (byte) (nameKey - 3), (byte) table[22]), new Class[]{}).invoke(obj, new Object[]{});
                            } catch (Throwable th3) {
                                Throwable throwable3;
                                try {
                                    throwable3 = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(th3, new Object[]{});
                                } catch (Throwable th2) {
                                    Throwable cause = th2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th2;
                                }
                                if (throwable3 != null) {
                                    throw throwable3;
                                }
                                throw th3;
                            }
                        }
                        throw null;
                    }
                }
            }
            // Reached when data is null or empty, or when cipherName is null or empty.
            throw new SecureException(decodeString(0, '\0', 46).intern(), 10303);
        } catch (Throwable th) {
            // decryptBytes declares NoSuchAlgorithmException, but everything, including that
            // exception, leaves here undeclared, and decrypt catches it by type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Same running-sum scheme as decodeKeyName over keyTable: the first byte is 117 - length, each
     * later byte adds keyTable[skip + 5 + i] minus 3, and the length is 31 - key, so key must be
     * below 31 for a positive length.
     */
    private static String decodeName(short skip, byte key, int length) {
        int state = stateB;
        int next = state + 111;
        stateA = next % 128;
        int base = 117 - length;
        int off = skip + 4;
        byte[] bytes = keyTable;
        int len = 31 - key;
        byte[] result = new byte[len];
        int idx;
        if (bytes != null) {
            idx = 0;
        } else {
            state += 63;
            stateA = state % 128;
            idx = 0;
            base = len + base - 3;
        }
        while (true) {
            off++;
            int nextIdx = idx + 1;
            result[idx] = (byte) base;
            if (nextIdx == len) {
                return new String(result, 0);
            }
            // off was incremented before this read, so the first delta comes from keyTable[skip +
            // 5].
            byte delta = bytes[off];
            int step = stateA + 113;
            stateB = step % 128;
            idx = nextIdx;
            base = base + delta - 3;
        }
    }

    /**
     * Derives keySize bits by PBKDF2 over input as the password and data as the salt, with the
     * given iteration count. Null or empty input or salt ends in SecureException 10302.
     */
    private static byte[] decryptWithCipher(byte[] input, byte[] data, int iterations, int keySize) {
        try {
            int state = stateB;
            int next = (state ^ 0x4d) + ((state & 0x4d) << 1);
            stateA = next % 128;
            if (next % 2 == 0) {
                if (!ByteOps.isNullOrEmpty(input)) {
                    int step = stateB + 13;
                    stateA = step % 128;
                    if (!ByteOps.isNullOrEmpty(data)) {
                        // PBKDF2 (HMAC-SHA-1) of the input with the salt, keySize bits long.
                        PKCS5S2ParametersGenerator engine = new PKCS5S2ParametersGenerator(new SHA1Digest());
                        engine.init(input, data, iterations);
                        // generateDerivedParameters takes the length in bits, so keySize 256
                        // yields a 32-byte key.
                        byte[] key = ((KeyParameter) engine.generateDerivedParameters(keySize)).getKey();
                        int step2 = stateA + 92 - 1;
                        stateB = step2 % 128;
                        if (step2 % 2 != 0) {
                            return key;
                        }
                        throw null;
                    }
                }
                throw new SecureException(decodeString(0, '\0', 46).intern(), 10302);
            }
            ByteOps.isNullOrEmpty(input);
            throw null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a key object by calling the reflective constructor with (inputData, offset, length,
     * keyAlgorithm), then gets an algorithm object from a static String factory. It passes the key
     * to that object's Key method and returns what its byte[] method gives for message.
     */
    public static byte[] processCipher(byte[] inputData, int offset, int length, byte[] message) {
        try {
            Class<?> byteArrayClass = byte[].class;
            int state = stateB;
            // (s & 0x63) + (s | 0x63) equals s + 0x63, because the AND and the OR together count
            // every set bit of both operands exactly once.
            int next = (state & 0x63) + (state | 0x63);
            stateA = next % 128;
            int parity = next % 2;
            try {
                // The parity of stateA, set just above, selects which decoded text becomes the
                // key's algorithm name.
                String keyAlgorithm = (parity != 0 ? decodeString(95, '\0', 61) : decodeString(46, '\0', 10)).intern();
                int current = stateB;
                int step = (current ^ 0x37) + ((current & 0x37) << 1);
                int mixed = stateA = step % 128;
                int step2 = mixed + 35;
                stateB = step2 % 128;
                byte[] table;
                Object obj;
                try {
                    byte nameKey = (byte) (seedValue - 1);
                    table = keyTable;
                    Class<?> clazz = Class.forName(decodeName(nameKey, (byte) table[15], (byte) -table[12]));
                    // The constructor takes the bytes of inputData from offset, length long,
                    // together with the algorithm name.
                    obj = clazz.getDeclaredConstructor(byteArrayClass, int.class, int.class, String.class).newInstance(inputData, offset, length, keyAlgorithm);
                } catch (Throwable th) {
                    Throwable throwable;
                    try {
                        throwable = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(th, new Object[]{});
                    } catch (Throwable th1) {
                        Throwable cause = th1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th1;
                    }
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw th;
                }
                String algorithm = decodeString(46, '\0', 10).intern();
                int step3 = stateA + 75;
                int mixed3 = step3 % 128;
                stateB = mixed3;
                int step4 = (mixed3 ^ 0x29) + ((mixed3 & 0x29) << 1);
                stateA = step4 % 128;
                Object obj2;
                try {
                    Class<?> clazz = Class.forName(decodeName((byte) (seedValue | 0x1d), (byte) -table[24], (byte) -table[12]));
                    byte nameKey = (byte) 83;
                    obj2 = clazz.getMethod(decodeName(nameKey, (byte) (nameKey >>> 2), (byte) table[6]), String.class).invoke(null, algorithm);
                } catch (Throwable th) {
                    Throwable throwable;
                    try {
                        throwable = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(th, new Object[]{});
                    } catch (Throwable th1) {
                        Throwable cause = th1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th1;
                    }
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw th;
                }
                int step5 = (stateB ^ 0x1f) + ((stateB & 0x1f) << 1);
                stateA = step5 % 128;
                try {
                    Class.forName(decodeName((byte) (seedValue | 0x1d), (byte) -table[24], (byte) -table[12]))
                            .getMethod(decodeName((byte) -table[13], (byte) table[21], (byte) -table[87]), Key.class).invoke(obj2, new Object[]{obj});
                } catch (Throwable throwable2) {
                    Throwable throwable;
                    try {
                        throwable = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(throwable2, new Object[]{});
                    } catch (Throwable th1) {
                        Throwable cause = th1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th1;
                    }
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw throwable2;
                }
                int step6 = (stateB ^ 0xb) + ((stateB & 0xb) << 1);
                stateA = step6 % 128;
                try {
                    return (byte[]) Class.forName(decodeName((byte) (seedValue | 0x1d), (byte) -table[24], (byte) -table[12]))
                            .getMethod(decodeName((byte) 93, (byte) table[8], (byte) table[22]), byteArrayClass).invoke(obj2, new Object[]{message});
                } catch (Throwable th3) {
                    Throwable throwable3;
                    try {
                        throwable3 = (Throwable) Throwable.class.getMethod(decodeKeyName(0, (byte) (0 - 1), (byte) (0 - 1 + 1)), new Class[]{}).invoke(th3, new Object[]{});
                    } catch (Throwable th2) {
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                    if (throwable3 != null) {
                        throw throwable3;
                    }
                    throw th3;
                }
            } catch (Exception ex) {
                // any failed step ends in the error below
            }
            throw new SecureException(decodeString(56, '\ude42', 31).intern(), 10701);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            int next = stateA + 38 - 1;
            stateB = next % 128;
            byte[] result;
            try {
                // The algorithm name is decoded on each call rather than stored.
                result = decryptBytes(data, decodeString(87, '\u7ae1', 7).intern());
            } catch (NoSuchAlgorithmException ex) {
                throw new SecureException(decodeString(56, '\ude42', 31).intern(), 10702);
            }
            int step = stateB + 81;
            stateA = step % 128;
            if (step % 2 == 0) {
                return result;
            }
            throw null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Steps stateB by 0x29 and forwards to decryptWithCipher on either parity branch.
     */
    public static byte[] decryptWithParams(byte[] input, byte[] data, int iterations, int keySize) {
        int state = stateA;
        int next = (state ^ 0x29) + ((state & 0x29) << 1);
        stateB = next % 128;
        if (next % 2 != 0) {
            return decryptWithCipher(input, data, iterations, keySize);
        }
        decryptWithCipher(input, data, iterations, keySize);
        throw null;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The key derived from the input and salt (PBKDF2), keySize bits long. */
    public static byte[] deriveKey(byte[] input, byte[] salt, int iterations, int keySize) {
        // Null or empty input or salt gives SecureException 10302.
        return decryptWithParams(input, salt, iterations, keySize);
    }

    /** The digest of the data. */
    public static byte[] hash(byte[] data) {
        // Null or empty data gives SecureException 10303, and a NoSuchAlgorithmException is mapped
        // to 10702.
        return decrypt(data);
    }

    /** The MAC of the message under the key bytes from offset, length long. */
    public static byte[] mac(byte[] key, int offset, int length, byte[] message) {
        // Any Exception from building the key or from running the algorithm becomes
        // SecureException 10701.
        return processCipher(key, offset, length, message);
    }
}
