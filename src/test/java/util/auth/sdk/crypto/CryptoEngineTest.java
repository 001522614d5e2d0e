package util.auth.sdk.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.junit.Test;

import util.cipher3.CryptoException;

/** Sealed payloads: an answer sealed to the session opens with it; a changed byte or another session is refused. */
public class CryptoEngineTest {

    @Test
    public void opensOnlyWhatWasSealedToTheSession() throws Exception {
        CacheEntry session = CryptoEngine.create();
        PublicKey server = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        // the session's public key travels in the request it seals
        String request = new String(CryptoEngine.seal(session, server, "k1", new byte[1]).encode(), StandardCharsets.US_ASCII);
        PublicKey sessionKey = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getUrlDecoder().decode(request.split("\\.")[2])));

        byte[] answer = CryptoEngine.seal(CryptoEngine.create(), sessionKey, "k1", "ok".getBytes()).encode();
        CryptoPayload opened = CryptoEngine.unwrap(answer, session);
        assertEquals(PayloadAlgorithm.EXPECTED, opened.algorithm());
        assertArrayEquals("ok".getBytes(), opened.data());

        byte[] changed = answer.clone();
        changed[changed.length - 2] ^= 1;
        assertThrows(CryptoException.class, () -> CryptoEngine.unwrap(changed, session));
        assertThrows(CryptoException.class, () -> CryptoEngine.unwrap(answer, CryptoEngine.create()));
    }
}
