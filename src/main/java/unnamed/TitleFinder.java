package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/** View helpers: the nearest ancestor of a type, and a font for a text view. */
public final class TitleFinder {
    private TitleFinder() {
    }

    /** The view itself or its nearest ancestor that is an instance of type, or null. */
    public static Object findParent(View view, Class<?> type) {
        Object current = view;
        while (current != null) {
            if (type.isInstance(current)) {
                return current;
            }
            current = current instanceof View ? ((View) current).getParent() : ((ViewParent) current).getParent();
        }
        return null;
    }

    public static Typeface getFont(TextView view, int fontRes) {
        return ResourcesCompat.getFont(view.getContext(), fontRes);
    }
}
