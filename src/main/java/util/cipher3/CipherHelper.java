package util.cipher3;

import unnamed.ArrayCopier;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Cipher helper.
 */


public final class CipherHelper {

    /**
     * Singleton instance.
     */
    private static CipherHelper instance;

    private static int charOffset = 67;

    /**
     * Gets an instance.
     *
     * @return instance
     */

    public static synchronized CipherHelper getInstance() {
        if (instance == null) {
            instance = new CipherHelper();
        }
        return instance;
    }

    /**
     * private constructor
     */
    private CipherHelper() {
    }

    /**
     * get default block size.
     *
     * @return block size
     */
    public int getBlockSize() {
        // 128-bit block, in bytes
        int i = 128;
        i /= 8;
        return i;
    }

    /**
     * Do cipher
     *
     * @param key key bytes, 16, 24 or 32 long
     * @param buff input bytes
     * @param iv init vector, 16 bytes
     * @param forWhat true when encryption and false when decryption.
     * @return bytes byte array.
     */
    private byte[] process(byte[] key, byte[] buff, byte[] iv,
                           boolean forWhat) throws CryptoException {
        if ((null == key || key.length == 0) || (null == buff)) {
            throw new IllegalArgumentException(decodeString(157, false, 40, 5, ""
                    ).intern());
        }
        if (buff.length != 0) {
            if (key.length != 16 && key.length != 24 && key.length != 32) {
                throw new IllegalArgumentException(
                        decodeString(144, false, 42, 18, "").intern());
            }
            if (iv == null) {
                throw new IllegalArgumentException(decodeString(155, true, 16, 15, "").intern());
            }
            if (iv.length != 16) {
                throw new IllegalArgumentException(decodeString(149, false, 23, 23, "")
                        .intern());
             }

            byte[] out;
            try {
                BufferedBlockCipher encryptCipher =
                        new DefaultBufferedBlockCipher(
                                CBCBlockCipher.newInstance(
                                        AESEngine.newInstance()));
                encryptCipher.init(forWhat == true, 
                              new ParametersWithIV(new KeyParameter(key), 
                                                   iv)
                             );
                out = new byte[encryptCipher.getOutputSize(buff.length)];
                encryptCipher.doFinal(out, encryptCipher.processBytes(buff, 0, buff.length, out, 0));
            } catch (InvalidCipherTextException e) {
                throw new CryptoException(decodeString(165, true, 19, 17, "").intern(), e);
            }

            return out;
        }
        throw new IllegalArgumentException(decodeString(157, false, 40, 5, "").intern());
    }

    /*
     * Encrypts the given bytes with key and IV.
     */
    public byte[] encrypt(byte[] key, byte[] clearText, byte[] iv) throws CryptoException {
        byte[] bts;
        bts = process(key, clearText, iv, true);

        return bts;
    }

    /*
     * Decrypts the given bytes with key and IV.
     */
    public byte[] decrypt(byte[] key, byte[] cipherText, byte[] iv) throws CryptoException {
        return process(key, cipherText, iv, false);
    }


    // Decodes an obfuscated string literal.
    private static String decodeString(int s,boolean z,int c,int k, String x) {
        char[] d = x != null ? x.toCharArray() : null;
        char [] r = new char[c];
        for (int i=0;i<c ; ++i) {
            r[i] = (char)((r[i]=(char)(s+d[i]))-charOffset);
        }
        if(k > 0) {
            // rearranges r by k positions, using g as scratch
            char[] g = new char[c];
            ArrayCopier.copy(r, 0, g, 0, c, c, k, g, 0, r, k, g, k, r, 0);
        }
        if(z) {
            char[] g = new char[c];
            for(int i=0, j=c-1;i<c;++i,--j) {
                g[i] = r[j];
            }
            r = g;
        }
        return new String(r);
    }
}
