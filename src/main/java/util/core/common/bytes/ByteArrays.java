package util.core.common.bytes;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteArrays {

    public static void clear(byte[] a0) {
    }
}
