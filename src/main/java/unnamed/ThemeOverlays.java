/*
 * Wraps a context in a theme overlay read from view attributes, returning the original context
 * when there is nothing new to apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeOverlays {
    public static final int[] THEME_ATTRS = {16842752, 2130969800};
    public static final int[] STYLE_ATTRS = {2130969377};

    /**
     * i and i2 serve as the default style attribute and default style resource for the first
     * lookup. No wrapper is made when the overlay id is 0 or the context already wraps that same
     * id.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        int i4;
        boolean z = false;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        if ((context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResourceId == resourceId) {
            z = true;
        }
        if (resourceId == 0 || z) {
            return context;
        }
        Context context2 = new ThemeContextWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // The first theme attribute wins over the second, and the chosen style is applied with
        // force, so it overrides values the overlay set.
        if (resourceId2 != 0) {
            i4 = resourceId2;
        } else {
            i4 = resourceId3;
        }
        if (i4 != 0) {
            context2.getTheme().applyStyle(i4, true);
        }
        return context2;
    }
}
