/*
 * Converts a grayscale luminance image into black and white bits. Images at least 40 pixels in
 * both directions are split into 8x8 blocks. Each block gets a black point from its own contrast
 * and is then thresholded against the average over the 5x5 blocks around it. Smaller images use
 * one global threshold taken from a 32-bucket histogram of sample rows. The full grid is built
 * once and cached, and getBlackRow thresholds single rows using that row's own histogram. The
 * buckets and luminanceRow buffers are shared between calls, so calls on one instance must not
 * overlap.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.lang.reflect.Array;

public final class HistogramBinarizer extends BinarizerBase {
    /**
     * Zero-length starting buffer, so luminanceRow is never null and only grows when a row needs
     * more room.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * 32 histogram buckets, each covering 8 luminance levels (pixel >> 3). They are cleared before
     * every use.
     */
    public final int[] buckets;
    /**
     * Cached result of getBlackMatrix; once it is set, later calls return it without recomputing.
     */
    public BitGrid binarizedMatrix;
    public byte[] luminanceRow = EMPTY_BYTES;

    public  HistogramBinarizer(LuminanceData source) {
        super(3, source);
        this.buckets = new int[32];
    }


    /**
     * Finds two peaks in the histogram and returns the deepest valley between them, shifted left 3
     * to turn the bucket back into a luminance (bucket 10 gives 80). The first peak is the tallest
     * bucket. The second peak is the bucket with the largest count times squared distance from the
     * first, which favours peaks that are far apart. If the peaks are at most length/16 buckets
     * apart (2 for 32 buckets), there is no clear dark and light split and NotFoundException is
     * thrown.
     */
    public static int estimateBlackPoint(int[] bucketLuminance) {
        int length = bucketLuminance.length;
        int maxBucketCount = 0;
        int firstPeakMaxBucket = 0;
        int luminanceMaxBucket = 0;
        for (int i = 0; i < length; i++) {
            if (bucketLuminance[i] > maxBucketCount) {
                firstPeakMaxBucket = i;
                maxBucketCount = bucketLuminance[i];
            }
            if (bucketLuminance[i] > luminanceMaxBucket) {
                luminanceMaxBucket = bucketLuminance[i];
            }
        }
        int secondPeakBestBucket = 0;
        int secondPeakScore = 0;
        for (int bucket = 0; bucket < length; bucket++) {
            int distanceToFirstPeak = bucket - firstPeakMaxBucket;
            int score = bucketLuminance[bucket] * distanceToFirstPeak * distanceToFirstPeak;
            if (score > secondPeakScore) {
                secondPeakBestBucket = bucket;
                secondPeakScore = score;
            }
        }
        // Swaps the peaks so that firstPeakMaxBucket is the higher index, which lets the valley
        // scan run downward between them.
        if (firstPeakMaxBucket <= secondPeakBestBucket) {
            int temp = firstPeakMaxBucket;
            firstPeakMaxBucket = secondPeakBestBucket;
            secondPeakBestBucket = temp;
        }
        if ((firstPeakMaxBucket - secondPeakBestBucket) <= length / 16) {
            // NotFoundException is checked; it is rethrown without a throws clause
            throw rethrow(NotFoundException.x);
        }
        int bestValleyBucket = firstPeakMaxBucket - 1;
        int bestBucket = bestValleyBucket;
        int bestScore = -1;
        int candidate = firstPeakMaxBucket - 1;
        while (candidate > secondPeakBestBucket) {
            int fromFirst = candidate - secondPeakBestBucket;
            // The score rises with how far the bucket falls below the tallest count and with its
            // distance from both peaks, the lower peak's distance counting squared. Example: with
            // peaks at 25 and 5 and candidate 15, the score is (max - count) * 10 * 100.
            int score2 = (luminanceMaxBucket - bucketLuminance[candidate]) * ((firstPeakMaxBucket - candidate) * (fromFirst * fromFirst));
            if (score2 > bestScore) {
                bestBucket = candidate;
                bestScore = score2;
            }
            candidate--;
        }
        return bestBucket << 3;
    }

    @Override
    public BitGrid getBlackMatrix() {
        if (this.binarizedMatrix != null) {
            return this.binarizedMatrix;
        }
        LuminanceData source = (LuminanceData) this.source;
        int width = source.width;
        int height = source.height;
        // 40 pixels is 5 blocks of 8. The 5x5 neighbourhood average needs at least 5 blocks per
        // side, or the capped window would index outside blackPoints.
        if (width >= 40 && height >= 40) {
            byte[] matrix = source.getMatrix();
            // Rounds the block count up; width 45 gives 5 full blocks plus a partial one, so 6.
            // The last block is later shifted back to stay inside the image.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(matrix, subWidth, subHeight, width, height);
            BitGrid newMatrix = new BitGrid(width, height);
            calculateThresholdForBlock(matrix, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.binarizedMatrix = newMatrix;
        } else {
            BitGrid newMatrix2 = new BitGrid(width, height);
            if (this.luminanceRow.length < source.width) {
                this.luminanceRow = new byte[source.width];
            }
            // Clears counts left over from an earlier call, because the histogram array is shared.
            for (int i = 0; i < 32; i++) {
                this.buckets[i] = 0;
            }
            // Samples four rows, at 1/5 to 4/5 of the height, and only the middle three fifths of
            // each row; for width 30 that is x from 6 to 23.
            for (int y2 = 1; y2 < 5; y2++) {
                byte[] luminanceRow = source.getRow((height * y2) / 5, this.luminanceRow);
                int right = (width << 2) / 5;
                for (int x = (width / 5); x < right; x++) {
                    int[] counts = this.buckets;
                    int pixel = luminanceRow[x] & 255;
                    counts[pixel >> 3] = counts[pixel >> 3] + 1;
                }
            }
            int blackPoint = estimateBlackPoint(this.buckets);
            byte[] matrix2 = source.getMatrix();
            for (int y3 = 0; y3 < height; y3++) {
                int offset = y3 * width;
                for (int x2 = 0; x2 < width; x2++) {
                    // Only pixels strictly darker than the global black point are set.
                    if ((matrix2[offset + x2] & 255) < blackPoint) {
                        newMatrix2.set(x2, y3);
                    }
                }
            }
            this.binarizedMatrix = newMatrix2;
        }
        return this.binarizedMatrix;
    }

    @Override
    public BitRow getBlackRow(int y, BitRow row) {
        LuminanceData source = (LuminanceData) this.source;
        int width = source.width;
        // A caller's row that is wide enough is cleared and reused; otherwise a new one is
        // allocated, so callers must use the returned row.
        if (row == null || row.size < width) {
            row = new BitRow(width);
        } else {
            for (int i = 0; i < row.bits.length; i++) {
                row.bits[i] = 0;
            }
        }
        if (this.luminanceRow.length < width) {
            this.luminanceRow = new byte[width];
        }
        for (int i = 0; i < 32; i++) {
            this.buckets[i] = 0;
        }
        byte[] localLuminances = source.getRow(y, this.luminanceRow);
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 255;
            int[] counts = this.buckets;
            int bucket = pixel >> 3;
            counts[bucket] = counts[bucket] + 1;
        }
        int blackPoint = estimateBlackPoint(this.buckets);
        // Rows under 3 pixels are compared directly, because the sharpening below needs a
        // neighbour on each side.
        if (width < 3) {
            for (int x2 = 0; x2 < width; x2++) {
                if ((localLuminances[x2] & 255) < blackPoint) {
                    row.set(x2);
                }
            }
        } else {
            int left = localLuminances[0] & 255;
            int center = localLuminances[1] & 255;
            for (int x3 = 1; x3 < width - 1; x3++) {
                int right = localLuminances[x3 + 1] & 255;
                // Sharpens each pixel against its neighbours before comparing. A pixel of 100
                // between two of 120 gives (400 - 240) / 2 = 80, darker than it really is. In this
                // branch the first and last pixels are never set.
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.set(x3);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * For each block, averages the black points of the 5x5 blocks around it and thresholds the
     * block against that average. cap keeps the window inside the grid, so edge blocks borrow the
     * nearest full window; block x 0 uses the window centred on block 2.
     */
    private static void calculateThresholdForBlock(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitGrid newMatrix) {
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            // The last partial block row is moved up so that it ends at the image edge,
            // overlapping the row before it.
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            int top = cap(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int left = cap(x, 2, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum = blackRow[left - 2] + sum + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                int average = sum / 25;
                threshold8x8Block(luminances, xoffset, yoffset, average, width, newMatrix);
            }
        }
    }

    private static void threshold8x8Block(byte[] luminances, int xoffset, int yoffset, int threshold, int stride, BitGrid matrix) {
        for (int y = 0; y < 8; y++) {
            int offset = ((yoffset + y) * stride) + xoffset;
            for (int x = 0; x < 8; x++) {
                // Pixels at or below the threshold are black here, whereas the global path uses
                // strictly below.
                if ((luminances[offset + x] & 255) <= threshold) {
                    matrix.set(xoffset + x, yoffset + y);
                }
            }
        }
    }

    /**
     * Gives each 8x8 block a black point. When the block's range exceeds 24, this is the mean
     * luminance, sum >> 6 over its 64 pixels. Otherwise a low-contrast estimate is used.
     */
    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, subHeight, subWidth);
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            int maxYOffset = height - 8;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                int maxXOffset = width - 8;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int sum = 0;
                int min = 255;
                int max = 0;
                int offset = (yoffset * width) + xoffset;
                for (int yy = 0; yy < 8; yy++) {
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // once the block shows enough contrast, only the sum of the remaining rows is needed
                    if (max - min > 24) {
                        // Once the contrast is known to be high, the remaining rows are only
                        // summed. This leaves yy at 8, so the outer loop ends after this pass.
                        for (yy++, offset += width; yy < 8; yy++, offset += width) {
                            for (int xx2 = 0; xx2 < 8; xx2++) {
                                sum += luminances[offset + xx2] & 255;
                            }
                        }
                    }
                    offset += width;
                }
                int average = sum >> 6;
                // A flat block starts at half its minimum. If its up, left and up-left neighbours
                // exist, their weighted average (left counted twice) is used instead whenever min
                // is below it. Example: up 60, left 80, up-left 40 gives (60 + 160 + 40) / 4 = 65.
                if (max - min <= 24) {
                    average = min / 2;
                    if (y > 0 && x > 0) {
                        int average2 = ((blackPoints[y - 1][x] + (blackPoints[y][x - 1] * 2)) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < average2) {
                            average = average2;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    private static int cap(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    @Override
    public HistogramBinarizer createBinarizer(LuminanceData source) {
        return new HistogramBinarizer(source);
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
