package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;
import android.text.TextPaint;

/**
 * Formats a text with light markup: the parts written between "**" are set in the options' style,
 * and the markers are removed.
 */
public final class TextFormatter {

    public static final String MARKER = "**";

    private TextFormatter() {
    }

    public static class Options {
        /** The typeface of the marked parts; null leaves them as they are. */
        public Typeface style;
    }

    public static CharSequence format(CharSequence text, Options options) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start;
        while ((start = builder.toString().indexOf(MARKER)) >= 0) {
            int end = builder.toString().indexOf(MARKER, start + MARKER.length());
            if (end < 0) {
                break;
            }
            builder.delete(end, end + MARKER.length());
            builder.delete(start, start + MARKER.length());
            if (options.style != null) {
                builder.setSpan(new TypefaceSpan(options.style), start, end - MARKER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    static final class TypefaceSpan extends MetricAffectingSpan {
        final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
