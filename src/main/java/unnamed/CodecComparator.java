/*
 * Orders items by the int that evaluator.e returns for each, highest first.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class CodecComparator implements Comparator {
    public final MediaCodecUtil.e evaluator;

    public CodecComparator(MediaCodecUtil.e evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Subtracting gives descending order: values 3 for first and 5 for second give 2, so first
        // sorts after second.
        return this.evaluator.e(second) - this.evaluator.e(first);
    }
}
