/*
 * Base for barcode readers that decode one pixel row at a time. decode first runs decodeRows on
 * the image. If that finds nothing, TRY_HARDER is set and the image can rotate, it retries on a
 * counter-clockwise rotated copy and maps the orientation and points back. decodeRows tries rows
 * outward from the middle. Each row is passed forward and then reversed to the subclass's
 * decodeRow. The static helpers recordPattern, recordPatternReversed and patternVariance measure
 * bar runs and score them against expected widths.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class LinearReader implements Reader2 {

    /**
     * Returns the average absolute gap between counters and pattern per pixel, or infinity. Worked
     * example: counters {3,4,1} against pattern {1,2,1} gives total 8 and unit 2. Scaled widths
     * are 2,4,2, the gaps are 1,0,1, and the result is 2/8 = 0.25. pattern must be at least as
     * long as counters.
     */
    public static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than pattern units would make a unit narrower than one pixel, so the match
        // is rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        // The limit is given in pattern units and becomes pixels here; a limit of 0.5 with unit 2
        // allows a gap of 1 pixel per bar.
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

    @Override
    public void reset() {
    }

    /**
     * Fills counters with the lengths of consecutive same-colour runs starting at start. Example:
     * bits 1,1,0,1,1,1,0 with three counters give {2,1,3}, and the loop stops at the final 0.
     */
    public static void recordPattern(int start, BitArray row, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.x;
        }
        // isWhite is the colour that ends the current run; it starts as the opposite of the pixel
        // at start.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                counterPosition++;
                if (counterPosition == numCounters) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // Success means every counter was filled, or only the last run was still open when the row
        // ended.
        if (counterPosition != numCounters && !(counterPosition == numCounters - 1 && i == end)) {
            throw NotFoundException.x;
        }
    }

    /**
     * Walks left from start until it crosses counters.length + 1 colour changes. It then records
     * forward from the pixel after that change, so the counters hold the runs just before the run
     * containing start.
     */
    public static void recordPatternReversed(int start, BitArray row, int[] counters) throws NotFoundException {
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && numTransitionsLeft >= 0) {
            start--;
            if (row.get(start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        // Reaching column 0 before enough changes means the pattern cannot fit on the left, so it
        // throws.
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.x;
        }
        recordPattern(start + 1, row, counters);
    }

    /**
     * On the second pass of a row, decodeRows calls this with the row already reversed in place.
     */
    public abstract Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException, NotFoundException;

    @Override
    public Result decode(LoadResult source) throws FormatException, NotFoundException {
        return decode(source, null);
    }

    @Override
    public Result decode(LoadResult source, Map<DecodeHintType,?> hints) throws FormatException, NotFoundException {
        // Only a NotFoundException from decodeRows leads to the rotated retry; the value of the
        // TRY_HARDER hint is ignored, only its key matters.
        try {
            return decodeRows(source, hints);
        } catch (NotFoundException nfe) {
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            if (tryHarder && ((LuminanceSource) ((Source) source.source).luminance).isRotateSupported()) {
                Source barcodeBitmap = (Source) source.source;
                LuminanceSource image = ((LuminanceSource) barcodeBitmap.luminance).rotateCounterClockwise();
                DerivedSource rotatedBitmap = barcodeBitmap.createBinarizer(image);
                LoadResult rotatedSource = new LoadResult(rotatedBitmap);
                Result result = decodeRows(rotatedSource, hints);
                // The image was rotated 90 degrees counter-clockwise, so 270 is added to any
                // orientation decodeRows set. A reversed-row result of 180 becomes (270+180)%360 =
                // 90.
                int orientation = 270;
                Map<ResultMetadataType, Object> metadata = result.resultMetadata;
                if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                    orientation = (orientation + ((Integer) metadata.get(ResultMetadataType.ORIENTATION)).intValue()) % 360;
                }
                result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                ResultPoint[] points = result.resultPoints;
                if (points != null) {
                    int height = ((LuminanceSource) ((Source) rotatedBitmap).luminance).height;
                    for (int i = 0; i < points.length; i++) {
                        // Maps a point from the rotated image back to the original, using the
                        // rotated height: with height 100, (10,20) becomes (79,10).
                        points[i] = new ResultPoint((height - points[i].y) - 1.0f, points[i].x);
                    }
                }
                return result;
            }
            // Without a rotated retry, the first failure is rethrown unchanged.
            throw nfe;
        }
    }

    /**
     * Scans up to maxLines rows spaced rowStep apart and returns the first row that decodes. With
     * height 480, the normal step is 480>>5 = 15 over 15 rows, while TRY_HARDER uses step max(1,
     * 480>>8) = 1 over all 480 rows.
     */
    public final Result decodeRows(LoadResult source, Map<DecodeHintType,?> hints) throws NotFoundException {
        Map<DecodeHintType,?> hints2 = hints;
        int width = ((LuminanceSource) ((Source) source.source).luminance).width;
        int height = ((LuminanceSource) ((Source) source.source).luminance).height;
        BitArray row = new BitArray(width);
        boolean tryHarder = hints2 != null && hints2.containsKey(DecodeHintType.TRY_HARDER);
        int middle = height / 2;
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int x = 0;
        while (true) {
            if (x >= maxLines) {
                break;
            }
            // scan rows alternately below and above the middle
            int rowStepsAboveOrBelow = ((x + 1) >> 1) * (x % 2 == 0 ? 1 : -1);
            // With middle 240 and step 15, x = 0,1,2,3,4 gives rows 240, 225, 255, 210, 270.
            int rowNumber = (rowStepsAboveOrBelow * rowStep) + middle;
            // The first row outside the image ends the scan; rows further out on the other side
            // are not tried.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // The same BitArray is refilled for each row. A NotFoundException here skips to
                // the next row.
                row = ((Source) source.source).getBlackRow(rowNumber, row);
                int attempt = 0;
                while (true) {
                    if (attempt >= 2) {
                        break;
                    }
                    if (attempt == 1) {
                        // The row is reversed in place so that barcodes printed right to left can
                        // be read on the second attempt.
                        row.reverse();
                        // The copy without NEED_RESULT_POINT_CALLBACK replaces hints2, so every
                        // later row and pass also runs without that hint.
                        if (hints2 != null && hints2.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                            Map<DecodeHintType,Object> hints3 = new EnumMap<>(DecodeHintType.class);
                            hints3.putAll(hints2);
                            hints3.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                            hints2 = hints3;
                        }
                    }
                    try {
                        Result result = decodeRow(rowNumber, row, hints2);
                        if (attempt == 1) {
                            result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                            ResultPoint[] points = result.resultPoints;
                            if (points != null) {
                                // Mirrors x back into unreversed coordinates: with width 640, x =
                                // 100 becomes 539. Only the first two points are mapped, so a
                                // non-null array needs at least two entries.
                                points[0] = new ResultPoint((width - points[0].x) - 1.0f, points[0].y);
                                ResultPoint[] resultPoints = result.resultPoints;
                                resultPoints[1] = new ResultPoint((width - resultPoints[1].x) - 1.0f, resultPoints[1].y);
                            }
                        }
                        return result;
                    } catch (ReaderException e) {
                        attempt++;
                    }
                }
                x++;
            } catch (NotFoundException e2) {
                x++;
            }
        }
        // Reached when every scanned row failed both passes or the scan left the image.
        throw NotFoundException.x;
    }
}
