package util.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Encodes the data of a QR code into a matrix of the asked size, and records in
 * {@link QrCodeBorder} the blank border (quiet zone) the matrix keeps around the code.
 */
public class QrCodeEncoder {

    private final QRCodeWriter writer = new QRCodeWriter();

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = writer.encode(contents, format, width, height);
        // left, top, width, height of the code inside the matrix
        int[] code = matrix.getEnclosingRectangle();
        if (code != null) {
            QrCodeBorder.margin = new QrCodeBorder.Margin(code[0], code[1]);
        }
        return matrix;
    }
}
