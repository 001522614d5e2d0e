package util.sdk.core.bytes;

import java.util.Arrays;

/**
 * Byte-array helpers of the licence reader: copies a range, wipes a buffer in place.
 */
public class ByteArrays {

    /** Overwrites the bytes with zeros; a null buffer is left alone. */
    public static void applyKeyMask(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /** The bytes from index {@code from} (inclusive) to {@code to} (exclusive), as a new array. */
    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }
}
