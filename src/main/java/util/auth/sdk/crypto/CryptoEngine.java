package util.auth.sdk.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import util.cipher3.CryptoException;

/**
 * Hybrid encryption of the SDK's requests and responses. A session holds an RSA key pair of its
 * own. seal() encrypts a payload for the server's public key (AES-256-GCM content key wrapped
 * with RSA-OAEP-256) and sends the session's public key along, so that the answer can be sealed
 * back to the session; unwrap() opens such an answer with the session's private key.
 * Wire form: base64url parts joined by '.': algorithm, key id, session public key, wrapped key, iv, ciphertext.
 */
public class CryptoEngine {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

    /** A session's own key pair; release() drops it. */
    private static final class Session implements CacheEntry {
        private KeyPair keys;

        Session(KeyPair keys) {
            this.keys = keys;
        }

        PrivateKey privateKey() throws CryptoException {
            if (keys == null) {
                throw new CryptoException("session released");
            }
            return keys.getPrivate();
        }

        PublicKey publicKey() throws CryptoException {
            if (keys == null) {
                throw new CryptoException("session released");
            }
            return keys.getPublic();
        }

        @Override
        public void release() {
            keys = null;
        }
    }

    /** A sealed payload, encoded for the wire by encode(). */
    public static final class Sealed {
        private final String[] parts;

        Sealed(String... parts) {
            this.parts = parts;
        }

        public byte[] encode() {
            return String.join(".", parts).getBytes(StandardCharsets.US_ASCII);
        }
    }

    public static CacheEntry create() throws CryptoException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, RANDOM);
            return new Session(generator.generateKeyPair());
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public static Sealed seal(CacheEntry session, PublicKey recipient, String kid, byte[] payload) throws CryptoException {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, RANDOM);
            SecretKey contentKey = generator.generateKey();
            Cipher wrap = Cipher.getInstance("RSA/ECB/OAEPPadding");
            wrap.init(Cipher.ENCRYPT_MODE, recipient, oaep());
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            String algorithm = ENCODER.encodeToString(PayloadAlgorithm.NAME.getBytes(StandardCharsets.US_ASCII));
            String keyId = ENCODER.encodeToString(kid.getBytes(StandardCharsets.UTF_8));
            Cipher content = Cipher.getInstance("AES/GCM/NoPadding");
            content.init(Cipher.ENCRYPT_MODE, contentKey, new GCMParameterSpec(128, iv));
            content.updateAAD((algorithm + "." + keyId).getBytes(StandardCharsets.US_ASCII));
            return new Sealed(algorithm, keyId,
                    ENCODER.encodeToString(((Session) session).publicKey().getEncoded()),
                    ENCODER.encodeToString(wrap.doFinal(contentKey.getEncoded())),
                    ENCODER.encodeToString(iv),
                    ENCODER.encodeToString(content.doFinal(payload)));
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public static CryptoPayload unwrap(byte[] sealed, CacheEntry session) throws CryptoException {
        String[] parts = new String(sealed, StandardCharsets.US_ASCII).split("\\.", -1);
        if (parts.length != 6) {
            throw new CryptoException("not a sealed payload");
        }
        final PayloadAlgorithm algorithm =
                PayloadAlgorithm.of(new String(DECODER.decode(parts[0]), StandardCharsets.US_ASCII));
        if (algorithm != PayloadAlgorithm.EXPECTED) {
            return payload(algorithm, null);
        }
        try {
            Cipher wrap = Cipher.getInstance("RSA/ECB/OAEPPadding");
            wrap.init(Cipher.DECRYPT_MODE, ((Session) session).privateKey(), oaep());
            SecretKey contentKey = new SecretKeySpec(wrap.doFinal(DECODER.decode(parts[3])), "AES");
            Cipher content = Cipher.getInstance("AES/GCM/NoPadding");
            content.init(Cipher.DECRYPT_MODE, contentKey, new GCMParameterSpec(128, DECODER.decode(parts[4])));
            content.updateAAD((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            return payload(algorithm, content.doFinal(DECODER.decode(parts[5])));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    private static OAEPParameterSpec oaep() {
        return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
    }

    private static CryptoPayload payload(final PayloadAlgorithm algorithm, final byte[] data) {
        return new CryptoPayload() {
            @Override
            public PayloadAlgorithm algorithm() {
                return algorithm;
            }

            @Override
            public byte[] data() {
                return data == null ? null : data.clone();
            }
        };
    }
}
