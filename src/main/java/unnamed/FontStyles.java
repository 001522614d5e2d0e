package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Typefaces from the app's font resources.
 */
public final class FontStyles {

    private FontStyles() {
    }

    /** The font resource, loaded in the text view's context. */
    public static Typeface fromResource(int fontResource, TextView textView) {
        return ResourcesCompat.getFont(textView.getContext(), fontResource);
    }
}
