/*
 * Draws the base shape with a rectangular hole. setClipBounds stores the rectangle and redraws
 * only when a coordinate changes. drawShape clips that rectangle out of the canvas around the base
 * drawing, and an empty rectangle, the initial state, draws the shape unclipped.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public final class RectClipDrawable extends ShapeDrawableBase {
    public final RectF bounds = new RectF();

    public RectClipDrawable() {
        this(null);
    }

    // Draws the shape everywhere except inside the cut-out rectangle
    @Override
    public final void drawShape(Canvas canvas) {
        if (bounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // The save and restore keep the clip from affecting later drawing on the same canvas.
            canvas.save();
            // From API 26 clipOutRect is used; older releases get the same exclusion from clipRect
            // with Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 26) {
                CanvasApi26.clipOutRect(canvas, bounds);
            } else {
                canvas.clipRect(bounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public RectClipDrawable(ShapeAppearance constantState) {
        // A null state is replaced by a fresh ShapeAppearance, which the no-argument constructor
        // relies on.
        super(constantState != null ? constantState : new ShapeAppearance());
    }
}
