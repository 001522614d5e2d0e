/*
 * Paints a background drawable, fills the canvas with a tint color using SRC_IN, and then paints a
 * foreground drawable on top. Both drawables are loaded in the constructor and kept in step
 * through setBounds. Padding comes from the background alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LayeredDrawable extends Drawable {
    public final Drawable backgroundDrawable;
    public final Drawable foregroundDrawable;
    /**
     * -1 as an ARGB int is opaque white, the default tint.
     */
    public int tintColor = -1;

    public LayeredDrawable(Context context) {
        Object lock = CustomTabsHelper.LOCK;
        this.backgroundDrawable = CustomTabsHelper.Loader.getDrawable(context, 2131230842);
        this.foregroundDrawable = CustomTabsHelper.Loader.getDrawable(context, 2131230843);
    }

    public final void draw(Canvas canvas) {
        this.backgroundDrawable.draw(canvas);
        // SRC_IN keeps the color only where pixels were already drawn, so the background acts as a
        // mask recolored with tintColor. The foreground drawn afterwards stays untinted.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.foregroundDrawable.draw(canvas);
    }

    public final boolean getPadding(Rect rect) {
        return this.backgroundDrawable.getPadding(rect);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public final void setAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both overloads forward the same bounds to each layer so the two layers always line up.
     */
    public final void setBounds(int i, int i2, int i3, int i4) {
        this.backgroundDrawable.setBounds(i, i2, i3, i4);
        this.foregroundDrawable.setBounds(i, i2, i3, i4);
    }

    public final void setBounds(Rect rect) {
        this.backgroundDrawable.setBounds(rect);
        this.foregroundDrawable.setBounds(rect);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
