package util.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import fr.mivaro.idn.ui.views.CustomTypefaceSpan;

/**
 * Restyles the emphasised parts of a text (its bold spans, as a string resource's &lt;b&gt;
 * marks them): they take the colour and the typeface the options give.
 */
public final class SpanFormatter {

    private SpanFormatter() {
    }

    public static CharSequence format(CharSequence text, Options options) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (StyleSpan span : builder.getSpans(0, builder.length(), StyleSpan.class)) {
            if ((span.getStyle() & Typeface.BOLD) == 0) {
                continue;
            }
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            if (options.color != null) {
                builder.setSpan(new ForegroundColorSpan(options.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (options.typeface != null) {
                // The typeface carries the weight, so the bold span gives way to it.
                builder.removeSpan(span);
                builder.setSpan(new CustomTypefaceSpan(options.typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The look of the emphasised parts; what is left null keeps the text's own. */
    public static class Options {
        public Integer color;
        public Typeface typeface;
    }

    /** Options that give the emphasised parts a typeface. */
    public static class Style extends Options {
    }
}
