package util.keygen;

/**
 * Makes a fresh session key for the provisioning key wrapping (AES-128: 16 bytes), filled by the
 * caller's random source.
 */
public class KeyGenerator {
    private static final int KEY_LENGTH = 16;

    public static byte[] generateKey(util.codec5.ByteConsumer a0) {
        byte[] key = new byte[KEY_LENGTH];
        a0.accept(key);
        return key;
    }
}
