package util.codec5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The SDK's hex codec: upper-case digits, two per byte, big-endian ints. */
public class HexCodecTest {

    @Test
    public void encodesUpperCaseAndDecodesBack() {
        byte[] bytes = {0x00, 0x1f, (byte) 0xab, (byte) 0xff};
        assertEquals("001FABFF", HexCodec.toHexString(bytes));
        assertArrayEquals(bytes, HexCodec.hexDecode("001FABFF"));
        assertArrayEquals(bytes, HexCodec.decode("001fabff"));
    }

    @Test
    public void refusesAnOddNumberOfDigits() {
        assertThrows(IllegalArgumentException.class, () -> HexCodec.hexDecode("ABC"));
    }

    @Test
    public void intsAreBigEndian() {
        assertArrayEquals(new byte[] {1, 2, 3, 4}, HexCodec.intToBytes(0x01020304));
    }
}
