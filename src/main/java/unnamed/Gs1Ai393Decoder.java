/*
 * Builds the readable text of an expanded GS1 payload with AI 393x: the compressed GTIN from bit
 * 8, then "(393" plus one digit and ")", a three-digit zero-padded number, and the general-purpose
 * field from bit 60.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1Ai393Decoder extends GtinDecoder {
    @Override
    public final String parseInformation() throws NotFoundException, FormatException {
        // Payloads shorter than 48 bits cannot hold the GTIN and the AI digit, so they are
        // rejected as not found.
        if (this.information.size >= 48) {
            StringBuilder sb = new StringBuilder();
            encodeCompressedGtin(8, sb);
            GeneralDecoder generalDecoder = this.generalDecoder;
            // Two bits at offset 48 give the last AI digit, so it is 0 to 3.
            int lastAiDigit = generalDecoder.extractNumericValue(48, 2);
            sb.append("(393");
            sb.append(lastAiDigit);
            sb.append(')');
            int firstThreeDigits = generalDecoder.extractNumericValue(50, 10);
            // Pads the 10-bit number to three digits: 7 gives 007, since both divisions are 0, and
            // 42 gives 042.
            if (firstThreeDigits / 100 == 0) {
                sb.append('0');
            }
            if (firstThreeDigits / 10 == 0) {
                sb.append('0');
            }
            sb.append(firstThreeDigits);
            sb.append(generalDecoder.decodeGeneralPurposeField(60, null).newString);
            return sb.toString();
        }
        throw NotFoundException.x;
    }

    public Gs1Ai393Decoder(BitArray bitArray) {
        super(bitArray);
    }
}
