package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A reader that can read all available UPC/EAN formats. If a caller wants to try to read all such
 * barcodes, this is the reader to use.
 */
public final class MultiFormatUpcEanReader extends LinearReader {

    public static final UpcEanReader[] EMPTY_READERS = new UpcEanReader[0];

    public final UpcEanReader[] readers;

    /**
     * Hints may be null. With null hints, no POSSIBLE_FORMATS entry, or none of the four UPC/EAN
     * formats requested, the default readers EAN-13, EAN-8 and UPC-E are used.
     */
    public MultiFormatUpcEanReader(Map<DecodeHintType, ?> hints) {
        @SuppressWarnings("unchecked")
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UpcEanReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // EAN-13 takes precedence. A separate UPC-A reader is added only when EAN-13 was not
            // requested, because the EAN-13 reader also reads UPC-A codes.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        if (readers.isEmpty()) {
            readers.add(new Ean13Reader());
            // UPC-A is covered by EAN-13
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        // Array order is the order in which decodeRow tries the readers, and the first success
        // wins.
        this.readers = readers.toArray(EMPTY_READERS);
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
        throws NotFoundException {
        // Compute this location once and reuse it on multiple implementations
        int[] startGuardPattern = UpcEanReader.findStartPattern(row);
        for (UpcEanReader reader : readers) {
            Result result;
            try {
                result = reader.decodeRowWithStart(rowNumber, row, startGuardPattern, hints);
            } catch (ReaderException re) {
                // A reader that fails is skipped. If every reader fails, NotFoundException is
                // thrown.
                continue;
            }
            // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
            // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
            // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
            // Individually these are correct and their readers will both read such a code
            // and correctly call it EAN-13, or UPC-A, respectively.
            //
            // In this case, if we've been looking for both types, we'd like to call it
            // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
            // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
            // result if appropriate.
            //
            // But, don't return UPC-A if UPC-A was not a requested format!
            BarcodeFormat format = result.format;
            String text = result.text;
            // Example: EAN-13 "0123456789012" is returned as UPC-A "123456789012", keeping the raw
            // bytes and points.
            if (format == BarcodeFormat.EAN_13 && text.charAt(0) == '0') {
                @SuppressWarnings("unchecked")
                Collection<BarcodeFormat> possibleFormats =
                        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                if (possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A)) {
                    Result resultUPCA = new Result(text.substring(1),
                                                         result.rawBytes,
                                                         result.resultPoints,
                                                         BarcodeFormat.UPC_A);
                    // Copies the EAN-13 metadata so the converted result keeps it.
                    resultUPCA.addMetadata(result.resultMetadata);
                    return resultUPCA;
                }
            }
            return result;
        }
        throw NotFoundException.INSTANCE;
    }

    @Override
    public final void reset() {
    }

}
