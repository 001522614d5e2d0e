package util.crypto8;

import static org.junit.Assert.assertArrayEquals;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;

/** The RSA-OAEP opening of a message sealed for the device's private key. */
public class CipherUtilTest {

    @Test
    public void decryptCbcOpensAnOaepMessageSealedWithThePublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] plain = "a session key".getBytes();
        Cipher jce = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        jce.init(Cipher.ENCRYPT_MODE, pair.getPublic());

        assertArrayEquals(plain, CipherUtil.decryptCbc(pair.getPrivate().getEncoded(), jce.doFinal(plain)));
    }
}
