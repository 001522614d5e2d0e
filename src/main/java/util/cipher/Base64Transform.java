package util.cipher;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The MAC of the algorithm CipherFactory accepted, computed by the platform's provider.
 * Written from its callers in util: only the members they use.
 */
public class Base64Transform implements util.cipher.NativeBridge2 {
    private final String algorithm;

    public Base64Transform(String algorithm) throws GeneralSecurityException {
        Mac.getInstance(algorithm);
        this.algorithm = algorithm;
    }

    @Override
    public byte[] process(unnamed.SecureString a0, byte[] a1) {
        byte[] key = a0.toByteArray();
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(a1);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } finally {
            java.util.Arrays.fill(key, (byte) 0);
        }
    }
}
