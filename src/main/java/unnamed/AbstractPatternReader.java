/*
 * Holds fixed-size int and float arrays for instances to fill, plus static helpers on run widths.
 * decrementMinimum and incrementMaximum change one count, at the index of the smallest or largest
 * float. isValidPattern checks a four-run pattern by the share of its first two runs and by the
 * spread of its widths.
 */
package unnamed;

public abstract class AbstractPatternReader extends LinearReader {
    public final int[] counters = new int[8];
    public final float[] errors = new float[4];
    public final int[] evenCounts = new int[counters.length / 2];
    public final int[] oddCounts = new int[counters.length / 2];
    public final int[] decodeCounters = new int[4];
    public final float[] variances = new float[4];

    /**
     * Only the first limits.length values are scanned, and a tie keeps the earliest index. For
     * example, values {0.3, 0.1, 0.1} lower limits[1].
     */
    public static void decrementMinimum(float[] values, int[] limits) {
        int minIdx = 0;
        float minVal = values[0];
        for (int i = 1; i < limits.length; i++) {
            float val = values[i];
            if (val < minVal) {
                minVal = val;
                minIdx = i;
            }
        }
        limits[minIdx] = limits[minIdx] - 1;
    }

    /**
     * Works like decrementMinimum but picks the largest value. A tie keeps the first index.
     */
    public static void incrementMaximum(float[] values, int[] counts) {
        int maxIdx = 0;
        float maxVal = values[0];
        for (int i = 1; i < counts.length; i++) {
            float val = values[i];
            if (val > maxVal) {
                maxVal = val;
                maxIdx = i;
            }
        }
        counts[maxIdx] = counts[maxIdx] + 1;
    }

    public static boolean isValidPattern(int[] values) {
        // Share of the first two runs in the four-run total. For {9,3,2,1} it is 12/15 = 0.8,
        // which lies inside the range.
        float scale = (float) (values[0] + values[1]) / (values[0] + values[1] + values[2] + values[3]);
        if (scale < 0.7916667f || scale > 0.89285713f) {
            return false;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i : values) {
            if (i > max) {
                max = i;
            }
            if (i < min) {
                min = i;
            }
        }
        // For {9,3,2,1}, 9 < 10 * 1, so the pattern passes. A width of 10 next to a width of 1
        // would fail.
        if (max >= 10 * min) {
            return false;
        }
        return true;
    }
}
