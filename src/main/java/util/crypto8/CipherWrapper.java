package util.crypto8;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import util.codec.Codec;
import util.error.WrappedException;
import util.reflect.MethodMarker;

/**
 * Simplifies encryption and decryption behind an easy to use interface.
 */
public class CipherWrapper {

    private static byte[] nameTable = null;
    private static int nameTableKey;
    // state mixed on every call; some states make a call fail
    private static int flowCounter, flowParity;

    static {
        initTable();
        flowCounter = 0;
        flowParity = 1;
    }

    private PaddedBufferedBlockCipher cipher;
    private KeyParameter key;

    private CipherWrapper() {
    }

    /**
     * Performs encryption or decryption.
     *
     * @param input the input to convert (encrypt or decrypt)
     * @return the encrypted or decrypted bytes
     * @throws WrappedException upon cipher failure
     */
    @MethodMarker
    private byte[] transform(byte[] input) {
        int step = flowCounter + 71;
        flowParity = step % 128;
        byte[] output = null;
        try {
            int outputsize = cipher.getOutputSize(input.length);

            output = new byte[outputsize];

            int processed = cipher.processBytes(input, 0, input.length, output, 0);
            int remaining = cipher.doFinal(output, processed);
            remaining += processed;
            if (remaining < outputsize) {
                step = flowCounter + 97;
                flowParity = step % 128;
                byte[] trimmed;
                if (step % 2 == 0) {
                    trimmed = new byte[remaining];
                    Codec.arraycopyChecked(output, 1, trimmed, 1, remaining);
                } else {
                    trimmed = new byte[remaining];
                    Codec.arraycopyChecked(output, 0, trimmed, 0, remaining);
                }
                output = trimmed;
                flowParity = (flowCounter + 37) % 128;
            }
            step = flowCounter + 35;
            flowParity = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return output;
        } catch (InvalidCipherTextException e) {

            Codec.applyKeyMask(output);
            String s;
            try {
                s = (String) InvalidCipherTextException.class.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);

            } catch (Throwable tc) {
                if (tc.getCause() != null) {
                    throw sneakyThrow(tc.getCause());
                }
                throw sneakyThrow(tc);
            }
            throw sneakyThrow(new WrappedException(s, e));

        }
    }

    /**
     * Encrypts the given bytes; null or empty input gives an empty array.
     */
    @MethodMarker
    public synchronized byte[] encrypt(byte[] raw) {
        if (raw == null || raw.length == 0) {
            return new byte[0];
        }
        cipher.init(true, key);
        return transform(raw);
    }

    /**
     * Decrypts the given bytes; null or empty input gives an empty array.
     */
    @MethodMarker
    public synchronized byte[] decrypt(byte[] encrypted) {
        if (encrypted == null || encrypted.length == 0) {
            return new byte[0];

        }
        cipher.init(false, key);
        return transform(encrypted);
    }

    /**
     * @param key the key to use
     */
    public CipherWrapper(byte[] key) {
        this(key, false);
    }

    /**
     * @param key      the key to use
     * @param asBlocks if true AES is used directly (block by block), without the CBC chaining
     */
    public CipherWrapper(byte[] key, boolean asBlocks) {
        if (asBlocks) {
            cipher = new PaddedBufferedBlockCipher(AESEngine.newInstance());
        } else {
            cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()));
        }

        this.key = new KeyParameter(key);
    }

    private static void initTable() {
        nameTable = new byte[]{};
        nameTableKey = 22;
    }

    private static String decodeName(short start, short shift, byte seed) {
        byte[] table = nameTable;
        int length = 10 - start * 4;
        int index = 4 - shift * 4;
        int value = seed * 3 + 103;
        byte[] output = new byte[length];
        int pos = 0;
        if (table == null) {
            value = length - index - 7;
            index++;
        }
        while (true) {
            int next = pos + 1;
            output[pos] = (byte) value;
            if (next == length) {
                return new String(output, 0);
            }
            byte delta = table[index];
            index++;
            value = value - delta - 7;
            pos = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
