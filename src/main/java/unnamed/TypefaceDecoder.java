/*
 * Decodes a buffer into a FontData with a single entry, built from two strings, two longs and the
 * remaining bytes, which a ByteReader reads in that order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class TypefaceDecoder extends GlyphDecoderBase {
    @Override
    public final FontData decode(FontContext unused, ByteBuffer data) {
        // array() throws for buffers that have no accessible backing array.
        byte[] array = data.array();
        int limit = data.limit();
        ByteReader reader = new ByteReader(array, limit);
        String string = reader.readString();
        // getClass() on each string throws NullPointerException if readString returned null,
        // before anything further is read.
        string.getClass();
        String string2 = reader.readString();
        string2.getClass();
        long value1 = reader.readLong();
        long value2 = reader.readLong();
        // The bytes from the reader's current position up to its limit are copied, so the entry
        // does not share the buffer's array.
        byte[] data2 = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new FontData(new FontData.FontEntry[]{new FontEntryRecord(string, string2, value1, value2, data2)});
    }
}
