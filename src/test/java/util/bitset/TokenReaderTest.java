package util.bitset;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An OTP policy travels as bits: a 5-bit header, then the fields of its mode (15 to 18 bits, in
 * mode 3 one field moves behind the other at offset 20). The next engine's field starts right
 * after them, at 5 + count().
 */
public class TokenReaderTest {

    @Test
    public void eachModeReadsItsFieldsWritesThemBackAndCountsTheirWidth() throws Exception {
        int[] widths = {15, 17, 16, 18};
        for (int mode = 0; mode < 4; mode++) {
            PackedBits payload = new PackedBits();
            payload.appendBit(true);
            payload.writeBits(1, 4);
            payload.writeBits(mode, 4);
            int[][] fields = {{1, 1}, {2, 2}, {1, 2}, {3, 2}, {2, 2}, {0, 1}, {1, 1}};
            for (int[] field : fields) {
                payload.writeBits(field[0], field[1]);
            }
            if (mode == 1 || mode == 3) {
                payload.writeBits(2, 2);
            }
            if (mode == 2 || mode == 3) {
                payload.writeBits(1, 1);
            }

            TokenReader reader = new TokenReader();
            reader.bind(payload, false);
            assertEquals("mode " + mode, widths[mode], reader.count());

            PackedBits header = new PackedBits();
            header.appendBit(true);
            header.writeBits(1, 4);
            PackedBits written = reader.resolve(header);
            assertEquals("mode " + mode, payload.getSize(), written.getSize());
            assertEquals("mode " + mode, payload.toDecimalString(), written.toDecimalString());
        }
    }
}
