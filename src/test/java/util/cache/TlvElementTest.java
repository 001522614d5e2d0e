package util.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.SecureString;
import unnamed.TlvItem;

/** The SDK's TLV header: tag, then a one-byte length up to 127, else 0x80|n and n length bytes. */
public class TlvElementTest {

    private static TlvElement element(int tag) {
        return new TlvElement(tag, "test") {
            @Override
            public TlvItem.Type getType() {
                return null;
            }

            @Override
            public byte[] serializeValue(SecureString entry) {
                return null;
            }
        };
    }

    private static byte[] head(byte[] encoded, int n) {
        byte[] out = new byte[n];
        System.arraycopy(encoded, 0, out, 0, n);
        return out;
    }

    @Test
    public void shortValueTakesOneLengthByte() {
        byte[] encoded = element(0x5A).encodeWithHeader(new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {0x5A, 3, 1, 2, 3}, encoded);
    }

    @Test
    public void longValueTakesMarkedLength() {
        byte[] encoded = element(0x5A).encodeWithHeader(new byte[200]);
        assertArrayEquals(new byte[] {0x5A, (byte) 0x81, (byte) 200}, head(encoded, 3));
        assertEquals(203, encoded.length);
    }

    @Test
    public void twoByteTagIsWrittenHighByteFirst() {
        byte[] encoded = element(0x9F02).encodeWithHeader(new byte[] {7});
        assertArrayEquals(new byte[] {(byte) 0x9F, 0x02, 1, 7}, encoded);
    }
}
