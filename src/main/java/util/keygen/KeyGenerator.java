package util.keygen;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyGenerator {

    public static byte[] generateKey(util.codec5.ByteConsumer a0) {
        return new byte[0];
    }
}
