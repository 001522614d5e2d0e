/*
 * Encrypts bytes with an RSA public key through Bouncy Castle's RSA engine with OAEP padding over
 * SHA-1, served from a lazily created singleton. encrypt passes the key and data to doRsa, which
 * checks its arguments, takes the modulus and exponent from the JCA key, builds a randomised OAEP
 * cipher and processes one block. Static counters are advanced modulo 128 on each call, and their
 * parity decides whether a call continues or throws. Error messages come from decodeString over
 * byteTable, and the random source's class name comes from decodeBytes over lookupBytes.
 */
package util.cipher3;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;

public final class RsaCipher {
    private static int stringSeed;
    private static byte[] lookupBytes;
    private static RsaCipher instance;
    private static short[] shortTable;
    // Counters that steer the branches taken below; their parity decides which path runs.
    private static int counter;
    private static int stateNext;
    private static byte[] byteTable;
    private static int keyMod;
    private static int shift;
    private static int xorMask;

    static {
        // Runs before the other assignments, so lookupBytes is filled first.
        initTables();
        counter = 0;
        stateNext = 1;
        // Same layout as the message table in ByteTransform: a length minus keyMod at offset plus
        // shift, then per-character steps read from the highest index down.
        byteTable = new byte[]{-6, -75, 0, -9, 7, 78, -69, 3, 66, -84, 5, 1, 78, -68, -8, -9, 6, 7, -11, 83, -65, -19, 19, 29,
                -7, -75, 0, -9, 7, 78, -69, 3, 66, -84, 5, 1, 78, -68, -8, -9, 6, 7, -11, 83, -89, 20, 26, -14, 9, -8,
                5, 73, -89, 20, -6, 75, -68, -5, -3, 11, -21, 8, 37, -11, -4, 19, -15, 84, -82, 13, -3, -8, 7, 6, 67,
                -68, -5, -3, 11, -21, 8, 37, -9, -18, 1, 50, -69, -15, -1, 18, -2, -19, 19, 69, -79, -5, 84, -68, -1,
                -7, 3, 8, 27};
        // Every decodeString call passes lengthSeed -31, and adding 30 gives -1, so lengths are
        // read from byteTable.
        keyMod = 30;
        shift = -1205374585;
        xorMask = 268021714;
    }

    private RsaCipher() { }

    /**
     * Even stateNext + 57 encrypts with publicKey. Odd takes the private-key path with no private
     * key, which fails its null check with IllegalArgumentException. After a first getInstance
     * (stateNext 9), step is 66, which is even, so encryption runs with counter 66.
     */
    public byte[] encrypt(PublicKey publicKey, byte[] input) {
        int step = stateNext + 57;
        counter = step % 128;
        byte[] result = step % 2 == 0
                ? doRsa(true, publicKey, null, input)
                : doRsa(false, publicKey, null, input);
        int next = counter + 115;
        stateNext = next % 128;
        return result;
    }

    /**
     * Runs one OAEP block: forEncryption selects public-key encryption or private-key processing.
     * Every Throwable leaves through sneakyThrow unwrapped, so callers can receive checked
     * exceptions that are not declared.
     */
    private byte[] doRsa(boolean forEncryption, PublicKey publicKey, PrivateKey privateKey, byte[] data) {
        try {
            int step = counter + 101;
            int state = step % 128;
            stateNext = state;
            if (data == null) throw new IllegalArgumentException(decodeString(1205374585, (byte) 0, -268021646, (short) 0, -31).intern());
            // The expression yields 3 only when forEncryption is false.
            if ((forEncryption ? 51 : 3) == 3) {
                if (privateKey == null) throw new IllegalArgumentException(decodeString(1205374609, (byte) 0, -268021639, (short) 0, -31).intern());
            } else {
                int next = state + 89;
                counter = next % 128;
                if (publicKey == null) throw new IllegalArgumentException(decodeString(1205374609, (byte) 0, -268021639, (short) 0, -31).intern());
            }

            BigInteger modulus;
            BigInteger exponent;
            // Continuing with counter 66: step 167 gives state 39, and next 146 is even, so the
            // key is read, counter becomes 18 and stateNext becomes 15.
            if (forEncryption) {
                int next = state + 107;
                counter = next % 128;
                if (next % 2 != 0) {
                    // A key that is not an RSAPublicKey fails this cast outside the inner try, so
                    // its ClassCastException escapes unwrapped rather than as CryptoException.
                    RSAPublicKey checkedKey = (RSAPublicKey) publicKey;
                    checkedKey.getModulus();
                    checkedKey.getPublicExponent();
                    throw new NullPointerException();
                }
                RSAPublicKey publicKeySpec = (RSAPublicKey) publicKey;
                modulus = publicKeySpec.getModulus();
                exponent = publicKeySpec.getPublicExponent();
                stateNext = (counter + 125) % 128;
            } else {
                RSAPrivateKey privateKeySpec = (RSAPrivateKey) privateKey;
                modulus = privateKeySpec.getModulus();
                exponent = privateKeySpec.getPrivateExponent();
                stateNext = (counter + 111) % 128;
            }

            if (modulus != null) {
                // In the trace, 18 + 39 = 57 is odd, so the call continues; counter then becomes
                // 62, and later last is 84, which is even, so the result is returned.
                int next = counter + 39;
                stateNext = next % 128;
                if (next % 2 == 0) {
                    throw new NullPointerException();
                }
                if (exponent != null) {
                    if (forEncryption) {
                        counter = (stateNext + 5) % 128;
                    }
                    byte[] processedData;
                    try {
                        // The first argument marks the key as private when not encrypting. OAEP
                        // with SHA-1 limits input to the modulus length minus 42 bytes, for
                        // example 214 bytes for a 2048-bit key; longer input fails with a runtime
                        // exception that is wrapped below.
                        RSAKeyParameters rsaKeyParams = new RSAKeyParameters(!forEncryption, modulus, exponent);
                        RSAEngine rsaEngine = new RSAEngine();
                        SHA1Digest buffer = new SHA1Digest();
                        AsymmetricBlockCipher asymmetricBlockCipher =
                                new OAEPEncoding(rsaEngine, buffer);
                        SecureRandom secureRandom;
                        try {
                            // decodeBytes yields a class name that is loaded reflectively, built
                            // with its no-argument constructor and cast to SecureRandom. A wrapper
                            // with a cause is replaced by that cause. Runtime failures then become
                            // CryptoException, and checked ones reach the outer handler.
                            secureRandom = (SecureRandom) Class.forName(decodeBytes(lookupBytes[12], lookupBytes[12], lookupBytes[12]))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable error) {
                            throw error.getCause() != null ? error.getCause() : error;
                        }
                        ParametersWithRandom cipherKey = new ParametersWithRandom(rsaKeyParams, secureRandom);
                        asymmetricBlockCipher.init(forEncryption, cipherKey);
                        int len = data.length;
                        processedData = asymmetricBlockCipher.processBlock(data, 0, len);
                    } catch (InvalidCipherTextException cipherException) {
                        // Raised by OAEP when a block's padding does not check out on the
                        // private-key path.
                        throw new CryptoException(decodeString(1205374648, (byte) 0, -268021641, (short) 0, -31).intern(), cipherException);
                    } catch (RuntimeException error) {
                        throw new CryptoException(decodeString(1205374667, (byte) 0, -268021644, (short) 0, -31).intern(), error);
                    }
                    // Odd parity throws ArithmeticException after the block has already been
                    // processed.
                    int last = stateNext + 27;
                    counter = last % 128;
                    if (last % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    return processedData;
                }
            }
            // Reached when the key yields a null modulus or exponent.
            throw new IllegalArgumentException(decodeString(1205374632, (byte) 0, -268021641, (short) 0, -31).intern());
        } catch (Throwable thrown) {
            // Rethrows everything, including the exceptions raised above, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the instance on first call under the class lock. The parity check runs afterwards,
     * so a throwing call still leaves instance set.
     */
    public static synchronized RsaCipher getInstance() {
        int step = counter + 9;
        stateNext = step % 128;
        if (instance == null) {
            instance = new RsaCipher();
        }
        RsaCipher current = instance;
        int next = stateNext + 35;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return current;
    }

    /**
     * Same character scheme as in ByteTransform. For example, offset 1205374585 plus shift
     * -1205374585 puts the length at index 0.
     */
    private static String decodeString(int offset, byte mask, int firstChar, short delta, int lengthSeed) {
        StringBuilder sb = new StringBuilder();
        int lengthBase = keyMod;
        int keyLength = lengthSeed + lengthBase;
        boolean lengthInTable;
        if (keyLength == -1) {
            stateNext = (counter + 119) % 128;
            lengthInTable = true;
        } else {
            counter = (stateNext + 107) % 128;
            lengthInTable = false;
        }

        // The length is read from the table when the seed points there.
        if (lengthInTable) {
            byte[] table = byteTable;
            if (table != null) {
                int tableStep = counter + 49;
                stateNext = tableStep % 128;
                // When counter is even, tableStep is odd and the length is read at offset plus
                // shift, the index the even start below builds on.
                keyLength = (byte) (tableStep % 2 == 0
                        ? table[offset << shift] >>> lengthBase
                        : table[shift + offset] + lengthBase);
            } else {
                keyLength = (short) (shortTable[shift + offset] + lengthBase);
            }
        }
        if (keyLength > 0) {
            int startStep = stateNext + 57;
            counter = startStep % 128;
            int start;
            // An odd startStep leaves counter odd, so the loop throws on its second character.
            // Only the even branch yields strings longer than one character.
            if (startStep % 2 != 0) {
                start = (offset / keyLength + 5) << shift;
            } else {
                start = offset + keyLength - 2 + shift;
            }
            int index = start + (lengthInTable ? 1 : 0);
            char c = (char) (firstChar + xorMask);
            sb.append(c);
            for (int count = 1; count < keyLength; count++) {
                int loopStep = counter + 3;
                stateNext = loopStep % 128;
                if (loopStep % 2 == 0) {
                    throw new NullPointerException();
                }
                byte[] table = byteTable;
                short s;
                if (table != null) {
                    s = (byte) (table[index] + delta);
                } else {
                    s = (short) (shortTable[index] + delta);
                }
                // The compound assignment narrows the sum back to char, wrapping modulo 65536.
                c += s ^ mask;
                sb.append(c);
                index--;
            }
        }

        String result = sb.toString();
        // With counter even, as the even start leaves it, endStep is odd and the string is
        // returned.
        int endStep = counter + 125;
        stateNext = endStep % 128;
        if (endStep % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Builds lengthSeed * 4 + 26 bytes. The first byte is 106 - valueSeed * 3, and each later byte
     * adds the lookupBytes entry at the advancing position, starting at 4 - indexSeed * 4, minus
     * 3. With high byte 0, String(byte[], int) maps each byte to the char of its unsigned value.
     */
    private static String decodeBytes(byte indexSeed, short lengthSeed, byte valueSeed) {
        int value = 106 - valueSeed * 3;
        int pos = 4 - indexSeed * 4;
        int length = lengthSeed * 4 + 26;
        byte[] table = lookupBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int i = 0;
        if (table == null) {
            int nextPos = pos + 1;
            value = pos + value - 3;
            pos = nextPos;
        }
        while (true) {
            out[i] = (byte) value;
            if (i == last) {
                return new String(out, 0);
            }
            i++;
            byte b = table[pos];
            pos++;
            value = value + b - 3;
        }
    }

    private static void initTables() {
        lookupBytes = new byte[]{3, -22, -69, -97, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 21, 1, 21, 0, -10,
                -16, 18, 16, -7, 14, 1};
        stringSeed = 47;
    }

    /**
     * The cast to T is erased and unchecked, so any Throwable is thrown as if unchecked. The
     * method never returns; its return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
