/*
 * Converts ints and longs to and from their byte encodings, big-endian by default or little-endian
 * on request, and wraps Android Base64 without line breaks. The array helpers move through the
 * buffer four bytes per int. readLong and writeLong are two big-endian ints, high half first.
 */
package util.bytes2;

/**
 * Reads and writes ints and longs in big- and little-endian byte order.
 */
public abstract class ByteCodec {


    /**
     * Fills every slot of to, so from must hold at least offset + 4 * to.length bytes or an
     * ArrayIndexOutOfBoundsException is thrown; e.g. offset 2 with three ints reads bytes 2 to 13.
     */
    public static void readInts(byte[] from, int offset, int[] to) {
        int nextInt = offset;
        for (int i = 0; i < to.length; i++) {
            to[i] = readInt(from, nextInt);
            nextInt += 4;
        }
    }

    
    /**
     * Mirror of readInts: to needs room for 4 * from.length bytes starting at offset.
     */
    public static void writeInts(int[] from, byte[] to, int offset) {
        int nextInt = offset;
        for (int i = 0; i < from.length; i++) {
            writeInt(from[i], to, nextInt);
            nextInt += 4;
        }
    }

    public static void writeLong(long l, byte[] bytes, int offset) {
        writeInt((int) (l >>> 32), bytes, offset);
        writeInt((int) (l & 0xffffffffL), bytes, offset + 4);
    }

    public static void writeInt(int i, byte[] bytes, int offset) {
        bytes[offset++] = (byte) (i >>> 24);
        bytes[offset++] = (byte) (i >>> 16);
        bytes[offset++] = (byte) (i >>> 8);
        bytes[offset++] = (byte) i;
    }

    public static void writeIntLittleEndian(int i, byte[] bytes, int offset) {
        bytes[offset++] = (byte) i;
        bytes[offset++] = (byte) (i >>> 8);
        bytes[offset++] = (byte) (i >>> 16);
        bytes[offset++] = (byte) (i >>> 24);
    }

    public static int readIntLittleEndian(byte[] bytes, int offset) {
        // Only the top byte is left unmasked, because shifting it by 24 discards the sign bits
        // that widening added; masking the lower three bytes stops their sign bits from setting
        // high bits.
        return (bytes[offset++] & 0xff) |
                ((bytes[offset++] & 0xff) << 8) |
                ((bytes[offset++] & 0xff) << 16) |
                (bytes[offset] << 24);
    }

    /**
     * Example: bytes 0x80 00 00 01 give 0x80000001, which is -2147483647.
     */
    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset++] << 24) |
                ((bytes[offset++] & 0xff) << 16) |
                ((bytes[offset++] & 0xff) << 8) |
                (bytes[offset] & 0xff);
    }

    public static long readLong(byte[] bytes, int offset) {
        int hi = readInt(bytes, offset);
        int lo = readInt(bytes, offset + 4);
        // lo is masked as well, or a negative low half would sign-extend and overwrite the high 32
        // bits.
        return ((hi & 0xffffffffL) << 32) |
                (lo & 0xffffffffL);
    }

    /** Base64 text (android.util.Base64, no line breaks) to bytes. */
    public static byte[] decode(String text) {
        // android.util.Base64.decode throws IllegalArgumentException on malformed input.
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    /** Bytes to Base64 text (as ASCII bytes), without line breaks. */
    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
