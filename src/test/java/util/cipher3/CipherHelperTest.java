package util.cipher3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Constructor;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The SDK's symmetric helpers: AES-CBC with a 16-byte IV, HMAC-SHA-256, SHA-1 key ids. */
public class CipherHelperTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] IV = "fedcba9876543210".getBytes();
    private static final byte[] DATA = "two AES blocks of plain text....".getBytes();

    private static CipherHelper helper() throws Exception {
        Constructor<CipherHelper> c = CipherHelper.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    @Test
    public void aesCbcEncryptsAsTheStandardAndDecryptsBack() throws Exception {
        Cipher jce = Cipher.getInstance("AES/CBC/NoPadding");
        jce.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] expected = jce.doFinal(DATA);

        byte[] sealed = helper().encrypt(KEY, DATA, IV);
        assertArrayEquals(expected, sealed);
        assertArrayEquals(DATA, helper().decrypt(KEY, sealed, IV));
    }

    @Test
    public void macIsHmacSha256AndKeyIdIsSha1() throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        assertArrayEquals(mac.doFinal(DATA), ByteTransform.transform(KEY, DATA));
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(DATA), ByteTransform.compress(DATA));
    }

    @Test
    public void macRefusesAnEmptyKeyOrInput() {
        assertThrows(IllegalArgumentException.class, () -> ByteTransform.transform(new byte[0], DATA));
        assertThrows(IllegalArgumentException.class, () -> ByteTransform.transform(KEY, new byte[0]));
    }
}
