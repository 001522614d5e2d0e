/*
 * Property exposing a Drawable's alpha as an Integer under the name drawableAlphaCompat, meant for
 * property animation through the shared ALPHA instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final DrawableAlphaProperty ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
    }

    @Override
    public final Integer get(Drawable drawable) {
        return Integer.valueOf(drawable.getAlpha());
    }

    @Override
    public final void set(Drawable drawable, Integer num) {
        // Unboxes the value, so a null Integer throws NullPointerException; Drawable alpha is
        // expected within 0 to 255.
        drawable.setAlpha(num.intValue());
    }
}
