package util.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The key of the Android keystore that a fingerprint must unlock: created under its alias the
 * first time, then taken back from the keystore.
 */
public class FingerprintKeyProvider {
    private static final String KEYSTORE = "AndroidKeyStore";
    private final String alias;

    public FingerprintKeyProvider(String alias) {
        this.alias = alias;
    }

    public SecretKey getKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
                generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build());
                return generator.generateKey();
            }
            return (SecretKey) keyStore.getKey(alias, null);
        } catch (Exception e) {
            throw new IllegalStateException("The fingerprint key " + alias + " is not available", e);
        }
    }
}
