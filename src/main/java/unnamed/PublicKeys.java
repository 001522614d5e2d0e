package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Enumeration;

import util.cipher3.CryptoException;

/**
 * Reads the public key of the certificate held in a PKCS#12 (PFX) blob.
 */
public class PublicKeys {

    public static PublicKey fromBytes(byte[] password, byte[] pfx) throws CryptoException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(pfx), new String(password, StandardCharsets.UTF_8).toCharArray());
            for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                Certificate certificate = store.getCertificate(aliases.nextElement());
                if (certificate != null) {
                    return certificate.getPublicKey();
                }
            }
            throw new CryptoException();
        } catch (GeneralSecurityException | IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
