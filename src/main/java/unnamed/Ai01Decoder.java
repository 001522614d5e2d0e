/*
 * Decodes the information bits into a string that starts with "(01)". It appends a number read
 * through readNumber(4, 4), then calls appendGtin with 8, then hands the buffer to decodeRemaining
 * with 48.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Ai01Decoder extends AbstractGtinDecoder {
  public Ai01Decoder(InformationBits information) {
    super(information);
  }

  @Override
  public final String decodeInformation() throws NotFoundException, FormatException {
    StringBuilder buf = Arith.builderOf("(01)");
    // The length is taken after the prefix and before any digits are added, and it is passed to
    // appendGtin.
    int initialBufferLength = buf.length();
    GeneralBitDecoder decoder = this.generalDecoder;
    buf.append(decoder.readNumber(4, 4));
    this.appendGtin(buf, 8, initialBufferLength);

    return decoder.decodeRemaining(48, buf);
  }
}
