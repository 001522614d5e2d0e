/*
 * Finds the first position of a byte in an array by a forward linear scan; indexOf starts at 0
 * through indexOfFrom, and both return -1 on no match.
 */
package util.asn1;

import util.codec.Codec;

public class ByteSearch {
    public static int indexOf(byte[] arr, byte val) {
        Codec.requireAllNonNull(new Object[]{arr});
        return indexOfFrom(arr, val, 0);
    }

    public static int indexOfFrom(byte[] arr, byte val, int from) {
        Codec.requireAllNonNull(new Object[]{arr});
        int idx = from;
        // A start at or past the end returns -1 without reading, while a negative start throws an
        // index exception.
        while (!(idx >= arr.length)) {
            if (arr[idx] == val) {
                return idx;
            }
            idx++;
        }
        return -1;
    }
}
