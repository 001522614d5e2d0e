/*
 * Helpers for cue text size. One resets a Cue.Builder's size fields and strips size spans from its
 * text, and the other scales a size value according to its type.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class TextSpanUtils {

    public static void clearNonSizeSpans(Cue.Builder builder) {
        // -3.4028235E+038F is -Float.MAX_VALUE; scaleDimension returns this same value unchanged
        // when it is given it.
        builder.textSize = -3.4028235E+038F;
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence text = builder.text;
        if (text instanceof Spanned) {
            // Spanned text that cannot be edited is first copied into a SpannableString so that
            // spans can be removed; text that is not Spanned at all is left as is.
            if (!(text instanceof Spannable)) {
                builder.text = SpannableString.valueOf(text);
            }
            CharSequence spannableText = builder.text;
            spannableText.getClass();
            Spannable spannable = (Spannable) spannableText;
            // Only AbsoluteSizeSpan and RelativeSizeSpan are removed; every other span is kept.
            for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * Type 0 multiplies by height and type 1 by rawHeight, so size 0.05 with a height of 400 gives
     * 20. Type 2 returns size unchanged, and any other type gives -Float.MAX_VALUE.
     */
    public static float scaleDimension(float size, int sizeType, int rawHeight, int height) {
        if (size == -3.4028235E+038F)
            return -3.4028235E+038F;
        if (sizeType == 0)
            return size * height;
        if (sizeType == 1)
            return size * rawHeight;
        if (sizeType == 2)
            return size;
        return -3.4028235E+038F;
    }
}
