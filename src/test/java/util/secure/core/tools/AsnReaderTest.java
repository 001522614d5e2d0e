package util.secure.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

import util.decrypt.PeekableInputStream;

public class AsnReaderTest {

    private static int length(int limit, int... bytes) throws IOException {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return AsnReader.readLength(new PeekableInputStream(new ByteArrayInputStream(data)), limit);
    }

    @Test
    public void readsShortLongAndIndefiniteForms() throws IOException {
        assertEquals(5, length(100, 0x05));
        assertEquals(256, length(1000, 0x82, 0x01, 0x00));
        assertEquals(-1, length(100, 0x80));
    }

    @Test
    public void refusesOverlongTruncatedAndOutOfBoundsLengths() {
        assertThrows(IOException.class, () -> length(100, 0x85, 1, 2, 3, 4, 5));
        assertThrows(IOException.class, () -> length(100, 0x82, 0x01));
        assertThrows(IOException.class, () -> length(100, 0x81, 0xC8));
    }
}
