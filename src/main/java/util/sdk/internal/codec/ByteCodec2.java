package util.sdk.internal.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteCodec2 {

    public static byte[] decode(byte[] a0) {
        return new byte[0];
    }

    public static byte[] encode(byte[] a0) {
        return new byte[0];
    }
}
