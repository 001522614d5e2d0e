package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Makes the links of a text clickable: each link of the text goes to the given handler instead of
 * being opened directly.
 */
public final class LinkTextHelper {
    private LinkTextHelper() {
    }

    public interface LinkHandler {
        void onLinkClicked(String url);
    }

    public static CharSequence applyLinks(CharSequence text, final LinkHandler handler) {
        SpannableString result = new SpannableString(text);
        for (final URLSpan span : result.getSpans(0, result.length(), URLSpan.class)) {
            int start = result.getSpanStart(span);
            int end = result.getSpanEnd(span);
            result.removeSpan(span);
            result.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    handler.onLinkClicked(span.getURL());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
