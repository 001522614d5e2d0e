package util.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.SecureString;

/**
 * Derives key material from a secret and some data with the named MAC in counter mode:
 * MAC(secret, data || counter) for counter 1, 2, ... until the length asked for is reached.
 */
final class KeyDerivation {

    private final String algorithm;

    private KeyDerivation(String algorithm) {
        this.algorithm = algorithm;
    }

    static KeyDerivation getInstance(SecureString algorithm) {
        return new KeyDerivation(new String(algorithm.toByteArray(), StandardCharsets.UTF_8));
    }

    byte[] derive(byte[] secret, byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret, algorithm));
        byte[] out = new byte[length];
        int filled = 0;
        for (int counter = 1; filled < length; counter++) {
            mac.update(data);
            mac.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
            byte[] block = mac.doFinal();
            int n = Math.min(block.length, length - filled);
            System.arraycopy(block, 0, out, filled, n);
            filled += n;
        }
        return out;
    }
}
