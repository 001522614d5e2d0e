package util.core.common.bytes;

import java.util.Arrays;

/**
 * Byte-array helper of the hex codec: wipes a buffer in place.
 */
public class ByteArrays {

    /** Overwrites the bytes with zeros; a null buffer is left alone. */
    public static void clear(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }
}
