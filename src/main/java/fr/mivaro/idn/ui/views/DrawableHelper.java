package fr.mivaro.idn.ui.views;

import android.graphics.drawable.Drawable;

/**
 * Prepares the drawables line A shows beside a text.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /** The end arrow of a menu item follows the layout direction; an item without one is left as is. */
    public static void prepare(Drawable drawable) {
        if (drawable != null) {
            drawable.mutate().setAutoMirrored(true);
        }
    }
}
