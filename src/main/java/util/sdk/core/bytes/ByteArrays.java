package util.sdk.core.bytes;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteArrays {

    public static void applyKeyMask(byte[] a0) {
    }

    public static byte[] copyRange(byte[] a0, int a1, int a2) {
        return new byte[0];
    }
}
