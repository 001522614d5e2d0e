/*
 * Clips a rectangle out of a canvas's drawable region.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasUtils {
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
