package util.crypto8;

import java.math.BigInteger;
import java.security.SecureRandom;

import util.crypto7.GcmCipher;
import util.codec.Codec;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.DESedeKeyGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import util.auth.error.AuthFailure;
import util.auth.error.AuthFailure2;
import util.core.security.error.EncryptionFailure;
import util.error.WrappedException;
import util.secure.store.KeyEntry;
import util.codec5.ByteConsumer;
import util.crypto.xtea.CharCipher;

public class CipherUtil {

    private static byte[] literalTable = null;

    private static int literalSeed;

    private static char[] stringAlphabet;

    private static char stringKey;

    public static byte[] encryptBlock(byte[] keyMaterial, byte[] salt, byte[] data) {
        KeyEntry key = new KeyEntry(salt, decodeString((byte) 57, 3, "").intern());
        GcmCipher enc = new GcmCipher(3);
        return enc.sign(key, keyMaterial, data);
    }

    public static byte[] decryptBlocks(byte[] hexIn, byte[] masterKey) {
        if (hexIn.length % 8 > 0) {
            throw new IllegalArgumentException(decodeString((byte) 61, 34, "").intern());
        }

        byte[] masterKeyCopy = null;
        byte[] hexData;

        try {
            masterKeyCopy = KeyDerivation.derive(masterKey);
            hexData = decryptStream(masterKeyCopy, hexIn);
        } finally {
            Codec.applyKeyMask(masterKeyCopy);
        }

        return hexData;
    }

    // Decodes an encoded string literal with a digraph substitution table.
    private static String decodeString(byte b, int n, String defaultValue) {
        char[] result;
        if (defaultValue == null) {
            result = (null);
        } else {
            result = defaultValue.toCharArray();
        }
        char[] letterArr = stringAlphabet;
        char pos_diff = stringKey;

        char[] decoded = new char[n];

        if (n % 2 != 0) {
            int index = --n;
            decoded[index] = (char) (result[index] - b);
        }

        int index1 = 0;
        if (n > 1) {
            for (; index1 < n; index1 += 2) {
                char x_char = result[index1];
                char y_char = result[index1 + 1];

                if (x_char == y_char) {
                    decoded[index1] = (char) (x_char - b);
                    decoded[index1 + 1] = (char) (y_char - b);
                } else {
                    int ax = CharCipher.columnOf(x_char, pos_diff);
                    int xx = CharCipher.rowOf(x_char, pos_diff);
                    int ay = CharCipher.columnOf(y_char, pos_diff);
                    int xy = CharCipher.rowOf(y_char, pos_diff);
                    if (xx != xy) {
                        if (ax == ay) {
                            int x_diff = CharCipher.shift(xx, pos_diff);
                            int y_diff = CharCipher.shift(xy, pos_diff);

                            int april = CharCipher.indexAt(ax, x_diff, pos_diff);
                            int dog = CharCipher.indexAt(ay, y_diff, pos_diff);
                            decoded[index1] = letterArr[april];
                            decoded[index1 + 1] = letterArr[dog];
                        } else {
                            int april = CharCipher.indexAt(ax, xy, pos_diff);
                            int dog = CharCipher.indexAt(ay, xx, pos_diff);
                            decoded[index1] = letterArr[april];
                            decoded[index1 + 1] = letterArr[dog];
                        }
                    } else {
                        int x_diff = CharCipher.shift(ax, pos_diff);
                        int y_diff = CharCipher.shift(ay, pos_diff);

                        int april = CharCipher.indexAt(x_diff, xx, pos_diff);
                        int dog = CharCipher.indexAt(y_diff, xy, pos_diff);
                        decoded[index1] = letterArr[april];
                        decoded[index1 + 1] = letterArr[dog];
                    }
                }
            }
        }
        return new String(decoded);
    }

    public static byte[] encryptCbc(byte[] keyMaterial, byte[] nonce, byte[] data) {
        GcmCipher enc = new GcmCipher(5);
        return enc.encryptWithIv(keyMaterial, nonce, data);
    }

    public static byte[] decryptPayload(byte[] payload, byte[] masterKey) throws WrappedException {
        if (payload.length % 8 > 0) {
            throw new IllegalArgumentException(decodeString((byte) 61, 34, "").intern());
        }

        byte[] hexData;
        byte[] masterKeyCopy = null;

        try {
            masterKeyCopy = KeyDerivation.derive(masterKey);
            hexData = decryptStream(masterKeyCopy, payload);
        } finally {
            Codec.applyKeyMask(masterKeyCopy);
        }

        return hexData;
    }

    public static byte[] encryptStream(byte[] keyMaterial, byte[] data) {
        CipherWrapper c = new CipherWrapper(keyMaterial);
        return c.encrypt(data);
    }

    public static byte[] decryptStream(byte[] keyMaterial, byte[] data) {
        CipherWrapper c = new CipherWrapper(keyMaterial);
        return c.decrypt(data);
    }

    private static Digest createEngine(String engineName) {
        Digest engine;
        if (engineName.equals(decodeString((byte) 60, 5, "").intern())) {
            engine = new SHA1Digest();
        } else if (engineName.equals(decodeString((byte) 84, 7, "").intern())) {
            engine = new SHA256Digest();
        } else if (engineName.equals(decodeString((byte) 75, 7, "").intern())) {
            engine = new SHA512Digest();
        } else {
            throw new IllegalArgumentException(decodeString((byte) 77, 22, "").intern());
        }
        return engine;
    }

    public static byte[] generateKey(ByteConsumer consumer) {
        DESedeKeyGenerator generator = new DESedeKeyGenerator();

        SecureRandom random = new SecureRandom() {
            @Override
            public void nextBytes(byte[] bytes) {
                consumer.accept(bytes);
            }
        };

        KeyGenerationParameters params = new KeyGenerationParameters(random, 168);
        generator.init(params);
        return generator.generateKey();
    }

    public static byte[] rsaTransform(byte[] modulus, byte[] publicExponent, byte[] data) {
        try {
            BigInteger modulusInt = new BigInteger(1, modulus);
            BigInteger exponent = new BigInteger(1, publicExponent);
            RSAKeyParameters params = new RSAKeyParameters(false, exponent, modulusInt);
            RSAEngine engine = new RSAEngine();
            AsymmetricBlockCipher eng = new PKCS1Encoding(engine);

            SecureRandom random = new SecureRandom() {
                @Override
                public synchronized void nextBytes(byte[] bytes) {
                    Codec.fillFromSource(bytes);
                }
            };

            byte[] result;

            try {
                eng.init(true, new ParametersWithRandom(params, random));
                result = eng.processBlock(data, 0, data.length);
            } catch (InvalidCipherTextException e) {
                String message;
                try {
                    message = (String) InvalidCipherTextException.class.getMethod(decodeLiteral((byte) 0, 0, (byte) 0)).invoke(e);
                } catch (Throwable lookupError) {
                    Throwable cause = lookupError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw lookupError;
                }
                throw new WrappedException(message, e);
            } catch (AuthFailure af) {
                int errorCode = af.getErrorCode();
                String errorMessage;
                try {
                    errorMessage = (String) AuthFailure.class.getMethod(decodeLiteral((byte) 0, 0, (byte) 0)).invoke(af);
                } catch (Throwable lookupError) {
                    Throwable cause = lookupError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw lookupError;
                }
                throw new AuthFailure2(errorCode, errorMessage);
            }
            return result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static byte[] processWithEngine(String engineName, byte[] key, byte[] data) {
        Digest engine = createEngine(engineName);

        byte[] result;
        HMac cipher = new HMac(engine);
        cipher.init(new KeyParameter(key));
        cipher.update(data, 0, data.length);
        result = new byte[cipher.getMacSize()];
        cipher.doFinal(result, 0);

        return result;
    }

    public static byte[] encryptWithIv(byte[] keyMaterial, byte[] iv, byte[] data) {
        GcmCipher cipher = new GcmCipher(5);
        return cipher.applyWithIv(keyMaterial, iv, data);
    }

    public static byte[] encryptWithParams(String engineName, byte[] key, int offset, int length) {
        Digest engine = createEngine(engineName);
        engine.update(key, offset, length);

        byte[] result = new byte[engine.getDigestSize()];
        engine.doFinal(result, 0);

        return result;
    }

    public static byte[] decryptCbc(byte[] privateKeyBytes, byte[] ciphertext) {
        try {
            CipherParameters privateKey = PrivateKeyFactory.createKey(privateKeyBytes);
            RSAEngine inner = new RSAEngine();
            AsymmetricBlockCipher outer = new OAEPEncoding(inner);
            outer.init(false, privateKey);
            return outer.processBlock(ciphertext, 0, ciphertext.length);
        } catch (Exception e) {
            throw new EncryptionFailure(decodeString((byte) 2, 16, "").intern(), e);
        }
    }

    static {
        initLiteralTable();
    }

    static {
        stringAlphabet = new char[]{};
        stringKey = '\u0006';
    }

    private static void initLiteralTable() {
        literalTable = new byte[]{};
        literalSeed = 190;
    }

    // Builds a method name from the literal table.
    private static String decodeLiteral(byte first, int second, int third) {
        int value = 2 * second + 103;
        byte[] table = literalTable;
        int tableIndex = 4 - 2 * first;
        int length = 10 - 4 * third;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (table == null) {
            ++tableIndex;
            value = value + last - 7;
        }

        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[tableIndex];
            ++tableIndex;
            value = value + step - 7;
            ++pos;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    /** The a0 digest of a3 bytes of a1 from a2, as encryptWithParams computes it. */
    public static byte[] digest(String a0, byte[] a1, int a2, int a3) {
        return encryptWithParams(a0, a1, a2, a3);
    }
    public static byte[] encryptPayload(byte[] payload, byte[] masterKey) throws WrappedException {
        byte[] masterKeyCopy = null;
        try {
            masterKeyCopy = KeyDerivation.derive(masterKey);
            return encryptStream(masterKeyCopy, payload);
        } finally {
            Codec.applyKeyMask(masterKeyCopy);
        }
    }
    /** The a0 digest of a3 bytes of a1 from a2, as encryptWithParams computes it. */
    public static byte[] transformWithEngine(String a0, byte[] a1, int a2, int a3) {
        return encryptWithParams(a0, a1, a2, a3);
    }
    // End of the members added from the callers.
}
