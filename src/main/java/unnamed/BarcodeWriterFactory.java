/*
 * Picks a concrete BarcodeWriter for the requested BarcodeFormat, passes it the contents, format
 * and size unchanged, and returns its matrix. A new writer is created on each call, so no encoder
 * state carries over from one call to the next.
 */
package unnamed;

import com.google.zxing.WriterException;

public final class BarcodeWriterFactory implements BarcodeWriter {
    @Override
    public final BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        BarcodeWriter encoder;
        // A null format throws NullPointerException here. A format with no case reaches the
        // default branch and fails with IllegalArgumentException, naming the format, before any
        // encoding starts.
        switch (format) {
            case DATA_MATRIX:
                encoder = new DataMatrixBarcodeWriter();
                break;
            case QR_CODE:
                encoder = new QrCodeBarcodeWriter();
                break;
            case CODE_39:
                encoder = new Code39BarcodeWriter();
                break;
            case CODE_93:
                encoder = new Code93BarcodeWriter();
                break;
            case CODE_128:
                encoder = new Code128BarcodeWriter();
                break;
            case ITF:
                encoder = new ItfBarcodeWriter();
                break;
            case CODABAR:
                encoder = new CodabarBarcodeWriter();
                break;
            case PDF_417:
                encoder = new Pdf417BarcodeWriter();
                break;
            case UPC_A:
                encoder = new IndexedBarcodeWriter(6);
                break;
            case EAN_8:
                encoder = new Ean8BarcodeWriter();
                break;
            case EAN_13:
                encoder = new Ean13BarcodeWriter();
                break;
            case UPC_E:
                encoder = new UpcEBarcodeWriter();
                break;
            case AZTEC:
                encoder = new AztecBarcodeWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }

        // Any WriterException from the chosen encoder propagates to the caller.
        return encoder.encode(contents, format, width, height);
    }
}
