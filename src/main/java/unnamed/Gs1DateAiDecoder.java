/*
 * Decodes an 84-bit field into text: fixed blocks come first, then an optional packed date is
 * written as (ai) followed by three numbers, each padded to two digits.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class Gs1DateAiDecoder extends DecoderBase {

    public final String ai;
    public final String prefix;

    public Gs1DateAiDecoder(BitRow bitArray, String str, String str2) {
        super(bitArray);
        ai = str2;
        prefix = str;
    }

    @Override
    public final String decode() throws NotFoundException {
        // Any other bit count fails with the shared NotFoundException.
        if (information.size != 84) {
            throw NotFoundException.x;
        }
        StringBuilder buf = new StringBuilder();
        appendBlock(8, buf);
        appendField(buf, 48, 20);
        int i = reader.extractNumericValue(68, 16);
        // 38400 marks an absent date.
        if (i != 38400) {
            buf.append('(');
            buf.append(ai);
            buf.append(')');
            // Unpacks the read value by taking the remainder by 32, then the remainder by 12 plus
            // one, then the quotient; for example, 12345 gives 25, 2 and 32, written as 320225.
            int i2 = i % 32;
            i /= 32;
            int i3 = i % 12 + 1;
            i /= 12;
            // Pads single-digit values with a leading zero.
            if (i / 10 == 0) {
                buf.append('0');
            }
            buf.append(i);
            if (i3 / 10 == 0) {
                buf.append('0');
            }
            buf.append(i3);
            if (i2 / 10 == 0) {
                buf.append('0');
            }
            buf.append(i2);
        }
        return buf.toString();
    }

    @Override
    public final void appendAiValue(int i, StringBuilder sb) {
        sb.append('(');
        sb.append(prefix);
        // For i = 312345 this writes (prefix3), leaving 12345 for getRemainder.
        sb.append(i / 100000);
        sb.append(')');
    }

    @Override
    public final int getRemainder(int i) {
        return i % 100000;
    }

}
