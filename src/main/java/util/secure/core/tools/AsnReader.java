package util.secure.core.tools;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads the length field of a BER/DER element.
 */
public class AsnReader {

    /**
     * The length that follows a tag: one byte below 0x80, else 0x80 | n followed by n big-endian
     * bytes (at most 4); 0x80 alone (indefinite length) gives -1. A length at or past the limit
     * throws.
     */
    public static int readLength(util.decrypt.PeekableInputStream a0, int a1) throws IOException {
        int length = a0.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 127) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = a0.read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
            if (length >= a1) {
                throw new IOException("corrupted stream - out of bounds length found");
            }
        }
        return length;
    }
}
