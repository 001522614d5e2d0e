package util.bytes2;

/**
 * Byte-array helpers of the ASN.1 and cipher code: the served Bouncy Castle {@code Arrays} does
 * the work.
 */
public class ByteArrays {

    public static boolean areEqual(byte[] a, byte[] b) {
        return org.bouncycastle.util.Arrays.areEqual(a, b);
    }

    public static byte[] copy(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, from, to);
    }

    public static int hashCode(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }
}
