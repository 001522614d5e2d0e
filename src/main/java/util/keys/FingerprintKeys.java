package util.keys;

import java.security.KeyStore;

import javax.crypto.SecretKey;

/**
 * The key a fingerprint unlocks, once the fingerprint was set up (its alias in the Android
 * keystore); null before, or where the keystore can't be read.
 */
public final class FingerprintKeys {
    public static final String ALIAS = "fr.mivaro.idn.fingerprint_authentication_key";

    private FingerprintKeys() {
    }

    public static SecretKey getKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.containsAlias(ALIAS) ? (SecretKey) keyStore.getKey(ALIAS, null) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
