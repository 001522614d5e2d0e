package util.crypto8;

import java.math.BigInteger;
import java.security.SecureRandom;

import util.crypto7.GcmCipher;
import util.codec.Codec;
import util.core.security.encoding.BlockEncoding;
import util.core.security.encoding.Pkcs1Encoding;
import util.core.security.engine.AltEngine;
import util.core.security.engine.ByteBuffer2;
import util.core.security.engine.ExtraEngine;
import util.core.security.api.CipherEngine;
import util.core.security.api.CipherEngine2;
import util.core.security.api.CipherException;
import util.core.security.api.SecureRandomParams;
import util.auth.error.AuthFailure;
import util.auth.error.AuthFailure2;
import util.core.security.error.EncryptionFailure;
import util.core.security.factory.KeyDecoder;
import util.error.WrappedException;
import util.core.security.generator.KeyMaterialGenerator;
import util.secure.store.KeyEntry;
import util.core.security.mac.BufferedCipher;
import util.core.security.params.AbstractKeyParams;
import util.core.security.params.KeyParameter;
import util.core.security.params.RandomKeyParams;
import util.core.security.params.RsaKeyParams;
import util.core.security.rsa.RsaEngine;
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
            hexData = encryptStream(masterKeyCopy, hexIn);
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

    public static byte[] decryptPayload(byte[] payload, byte[] masterKey) {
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

    private static CipherEngine2 createEngine(String engineName) {
        CipherEngine2 engine;
        if (engineName.equals(decodeString((byte) 60, 5, "").intern())) {
            engine = new ByteBuffer2();
        } else if (engineName.equals(decodeString((byte) 84, 7, "").intern())) {
            engine = new AltEngine();
        } else if (engineName.equals(decodeString((byte) 75, 7, "").intern())) {
            engine = new ExtraEngine();
        } else {
            throw new IllegalArgumentException(decodeString((byte) 77, 22, "").intern());
        }
        return engine;
    }

    public static byte[] generateKey(ByteConsumer consumer) {
        KeyMaterialGenerator generator = new KeyMaterialGenerator();

        SecureRandom random = new SecureRandom() {
            @Override
            public void nextBytes(byte[] bytes) {
                consumer.accept(bytes);
            }
        };

        SecureRandomParams params = new SecureRandomParams(random, 168);
        generator.init(params);
        return generator.generateKey();
    }

    public static byte[] rsaTransform(byte[] modulus, byte[] publicExponent, byte[] data) {
        try {
            BigInteger modulusInt = new BigInteger(1, modulus);
            BigInteger exponent = new BigInteger(1, publicExponent);
            RsaKeyParams params = new RsaKeyParams(false, exponent, modulusInt);
            RsaEngine engine = new RsaEngine();
            CipherEngine eng = new Pkcs1Encoding(engine);

            SecureRandom random = new SecureRandom() {
                @Override
                public synchronized void nextBytes(byte[] bytes) {
                    Codec.fillFromSource(bytes);
                }
            };

            byte[] result;

            try {
                eng.init(true, new RandomKeyParams(params, random));
                result = eng.processBlock(data, 0, data.length);
            } catch (CipherException e) {
                String message;
                try {
                    message = (String) CipherException.class.getMethod(decodeLiteral((byte) 0, 0, (byte) 0)).invoke(e);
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
        CipherEngine2 engine = createEngine(engineName);

        byte[] result;
        BufferedCipher cipher = new BufferedCipher(engine);
        cipher.init(new KeyParameter(key));
        cipher.update(data, 0, data.length);
        result = new byte[engine.getOutputSize()];
        cipher.doFinal(result, 0);

        return result;
    }

    public static byte[] encryptWithIv(byte[] keyMaterial, byte[] iv, byte[] data) {
        GcmCipher cipher = new GcmCipher(5);
        return cipher.applyWithIv(keyMaterial, iv, data);
    }

    public static byte[] encryptWithParams(String engineName, byte[] key, int offset, int length) {
        CipherEngine2 engine = createEngine(engineName);
        engine.update(key, offset, length);

        byte[] result = new byte[engine.getOutputSize()];
        engine.doFinal(result, 0);

        return result;
    }

    public static byte[] decryptCbc(byte[] privateKeyBytes, byte[] ciphertext) {
        try {
            AbstractKeyParams privateKey = KeyDecoder.decode(privateKeyBytes);
            RsaEngine inner = new RsaEngine();
            CipherEngine outer = new BlockEncoding(inner);
            outer.init(true, privateKey);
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
    public static byte[] digest(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }
    public static byte[] encryptPayload(byte[] a0, byte[] a1) {
        return new byte[0];
    }
    public static byte[] transformWithEngine(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }
    // End of the members added from the callers.
}
