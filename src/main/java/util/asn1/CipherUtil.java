/*
 * Provides two crypto helpers: one turns a BigValue into a BigInteger from its byte array, and the
 * other decrypts AES-CBC data with Bouncy Castle.
 */
package util.asn1;

import java.math.BigInteger;

import unnamed.BigValue;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import util.codec.Codec;
import util.bytes2.ByteConverter;

public class CipherUtil {
    public static BigInteger toBigInteger(BigValue bigValue) {
        Codec.requireAllNonNull(new Object[]{bigValue});
        return ByteConverter.toBigInteger(bigValue.toByteArray());
    }

    // Decrypts (AES-CBC, PKCS#7 padding) with the given key and IV and returns only the bytes the cipher produced, padding removed.
    public static byte[] decryptWithKeyAndIv(byte[] data, byte[] iv, byte[] key) {
        Codec.requireAllNonNull(new Object[]{data, iv, key});
        BlockCipher engine = AESEngine.newInstance();
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(engine), new PKCS7Padding());
        // false selects decryption; the key must be 16, 24 or 32 bytes and the IV one 16-byte
        // block, or init throws.
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), iv));
        // The size is an upper bound that leaves room for padding, so the buffer can be longer
        // than the real plaintext.
        byte[] plainText = new byte[cipher.getOutputSize(data.length)];
        int tam = cipher.processBytes(data, 0, data.length, plainText, 0);
        try {
            // doFinal writes the held-back last block at offset tam and strips its padding; for
            // example, 32 ciphertext bytes holding 20 plaintext bytes give 16 + 4.
            return Codec.copyRange(plainText, 0, tam + cipher.doFinal(plainText, tam));
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
