/*
 * Holds three PointF corners; the no-argument constructor starts all three as separate points at
 * the origin.
 */
package unnamed;

import android.graphics.PointF;

public final class TrianglePoints {

    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;

    public TrianglePoints(PointF a, PointF b, PointF c) {
        pointA = a;
        pointB = b;
        pointC = c;
    }

    public TrianglePoints() {
        this(new PointF(), new PointF(), new PointF());
    }

}
