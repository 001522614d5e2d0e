/*
 * Draws a group of shadow path operations by calling draw on each child in list order. Each child
 * receives this group's matrix in place of parentMatrix, together with the caller's paint, alpha
 * and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShapeGroupOperation extends ShadowPath.Operation {
    public final Matrix matrix;
    public final List children;

    @Override
    public void draw(Matrix parentMatrix, ShadowPaintHolder parentPaint, int parentAlpha, Canvas canvas) {
        List children = this.children;
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            Object child = iterator.next();
            ((ShadowPath.Operation) child).draw(this.matrix, parentPaint, parentAlpha, canvas);
        }

    }

    /**
     * The children list is stored as given, so its order at draw time sets the drawing order.
     */
    public ShapeGroupOperation(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }
}
