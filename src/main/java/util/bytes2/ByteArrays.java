package util.bytes2;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteArrays {

    public static boolean areEqual(byte[] a0, byte[] a1) {
        return false;
    }

    public static Object copy(byte[] a0) {
        return null;
    }

    public static byte[] copyRange(byte[] a0, int a1, int a2) {
        return new byte[0];
    }
}
