/*
 * Registers AEAD key managers, the AEAD primitive wrapper and the MAC configuration with
 * KeyRegistry when the class initializes. The static block constructs each manager class once and
 * then calls registerConfigs. Any GeneralSecurityException raised there becomes an
 * ExceptionInInitializerError, so the class fails to load.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoConfigRegistrar {

    static {
        new AesCtrHmacAeadKeyManager();
        new AesGcmKeyManager();
        new AesGcmSivKeyManager();
        new AesEaxKeyManager();
        new KmsAeadKeyManager();
        new KmsEnvelopeAeadKeyManager();
        new ChaCha20Poly1305KeyManager();
        new XChaCha20Poly1305KeyManager();
        int i = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerConfigs();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerConfigs() throws GeneralSecurityException {
        KeyRegistry.registerPrimitiveWrapper(new AeadWrapper());
        MacConfig.register();
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new AesGcmKeyManager(), true);
        // In FIPS-only mode registration stops after the AES-CTR-HMAC and AES-GCM managers, so the
        // rest stay unregistered.
        if (FipsUtil.useOnlyFips()) {
            return;
        }
        KeyRegistry.registerKeyManager(new AesEaxKeyManager(), true);
        boolean isGcmSivAvailable = true;
        // GCM-SIV is registered only when a Cipher provider offers AES/GCM-SIV/NoPadding; a
        // missing algorithm or padding just skips it.
        try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            isGcmSivAvailable = false;
        }
        if (isGcmSivAvailable) {
            KeyRegistry.registerKeyManager(new AesGcmSivKeyManager(), true);
        }
        KeyRegistry.registerKeyManager(new ChaCha20Poly1305KeyManager(), true);
        KeyRegistry.registerKeyManager(new KmsAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), true);
        KeyRegistry.registerKeyManager(new XChaCha20Poly1305KeyManager(), true);
    }

}
