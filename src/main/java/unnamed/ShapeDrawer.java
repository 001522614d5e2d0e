/*
 * Declares two operations for a Node2: one taking a RectF, a parent matrix and a flag, and one
 * drawing onto a Canvas with a parent matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer extends Node2 {

    void drawShape(final RectF rect, final Matrix parentMatrix, final boolean shapeTransformOnly);

    void drawLayer(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha);
}
