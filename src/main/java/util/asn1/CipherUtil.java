package util.asn1;

import java.math.BigInteger;

import unnamed.BigValue;

import util.core.crypto.ciphers.BufferedBlockCipher;
import util.core.crypto.ciphers.Padding;
import util.codec.Codec;
import util.bytes2.ByteConverter;
import util.core.crypto.engines.Digest;
import util.core.crypto.modes.BlockEngine;
import util.core.crypto.params.KeyParameter;
import util.core.crypto.params.ParametersWithIV;

public class CipherUtil {
    public static BigInteger toBigInteger(BigValue bigValue) {
        Codec.requireAllNonNull(new Object[]{bigValue});
        return ByteConverter.toBigInteger(bigValue.toByteArray());
    }

    // Decrypts with the given key and IV and returns only the bytes the cipher produced, padding removed.
    public static byte[] decryptWithKeyAndIv(byte[] data, byte[] iv, byte[] key) {
        Codec.requireAllNonNull(new Object[]{data, iv, key});
        Digest engine = new Digest();
        BufferedBlockCipher cipher = new BufferedBlockCipher(new BlockEngine(engine), new Padding());
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] plainText = new byte[cipher.getOutputSize(data.length)];
        int tam = cipher.processBytes(data, 0, data.length, plainText, 0);
        return Codec.copyRange(plainText, 0, tam + cipher.doFinal(plainText, tam));
    }
}
