/*
 * Blends two shape keyframes into one Path for a given progress. interpolate reuses the ShapeData
 * and Path held by the instance, so each call overwrites the previous result, and a returned Path
 * must not be kept across calls. It fits the result's curve list to the smaller curve count,
 * blends the initial point and each curve's three points through MathUtils.lerp, then rebuilds the
 * path with lines or cubics, closing it if either shape is closed.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeEvaluator extends BaseKeyframeAnimation {
    public final ShapeData shapeResult = new ShapeData();
    public final Path path = new Path();

    public ShapeKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Path interpolate(KeyframePair keyframePair, float keyframeProgress) {
        ShapeData shapeStart = (ShapeData) keyframePair.startValue;
        ShapeData shapeEnd = (ShapeData) keyframePair.endValue;

        // The point is created on the first call and reused by later calls.
        if (shapeResult.initialPoint == null) {
            shapeResult.initialPoint = new PointF();
        }
        // The result is closed if either keyframe shape is closed.
        shapeResult.closed = shapeStart.closed || shapeEnd.closed;

        ArrayList startCurves = shapeStart.curves;
        ArrayList endCurves = shapeEnd.curves;
        // Mismatched counts only log a warning; the extra curves of the longer shape are ignored.
        if (startCurves.size() != endCurves.size()) {
            Logger.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
        }

        // Resize the result curves to the smaller of both shapes
        int points = Math.min(startCurves.size(), endCurves.size());
        ArrayList curves = shapeResult.curves;
        // With 2 result curves and points 4, two new TrianglePoints are added; with 5 curves and
        // points 3, the last two are removed.
        if (curves.size() < points) {
            for (int i = curves.size(); i < points; i++) {
                curves.add(new TrianglePoints());
            }
        } else if (curves.size() > points) {
            for (int i = curves.size() - 1; i >= points; i--) {
                curves.remove(curves.size() - 1);
            }
        }

        PointF initialStart = shapeStart.initialPoint;
        PointF initialEnd = shapeEnd.initialPoint;
        float initialX = MathUtils.lerp(initialEnd.x, initialStart.x, keyframeProgress, initialStart.x);
        float initialY = MathUtils.lerp(initialEnd.y, initialStart.y, keyframeProgress, initialStart.y);
        if (shapeResult.initialPoint == null) {
            shapeResult.initialPoint = new PointF();
        }
        shapeResult.initialPoint.set(initialX, initialY);

        // After resizing, the result list has the smaller count, so get(i) stays in bounds for
        // both shapes.
        for (int i = curves.size() - 1; i >= 0; i--) {
            TrianglePoints startCurve = (TrianglePoints) startCurves.get(i);
            TrianglePoints endCurve = (TrianglePoints) endCurves.get(i);
            TrianglePoints resultCurve = (TrianglePoints) curves.get(i);

            PointF startA = startCurve.pointA;
            PointF endA = endCurve.pointA;
            resultCurve.pointA.set(
                    MathUtils.lerp(endA.x, startA.x, keyframeProgress, startA.x),
                    MathUtils.lerp(endA.y, startA.y, keyframeProgress, startA.y));

            PointF startB = startCurve.pointB;
            PointF endB = endCurve.pointB;
            resultCurve.pointB.set(
                    MathUtils.lerp(endB.x, startB.x, keyframeProgress, startB.x),
                    MathUtils.lerp(endB.y, startB.y, keyframeProgress, startB.y));

            PointF startC = startCurve.pointC;
            PointF endC = endCurve.pointC;
            resultCurve.pointC.set(
                    MathUtils.lerp(endC.x, startC.x, keyframeProgress, startC.x),
                    MathUtils.lerp(endC.y, startC.y, keyframeProgress, startC.y));
        }

        // Clears the previous call's path before rebuilding it.
        path.reset();
        PointF initialPoint = shapeResult.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // TempPoints.point is static state shared by all instances, tracking the current pen
        // position from the initial point onward.
        TempPoints.point.set(initialPoint.x, initialPoint.y);

        int i;
        for (i = 0; i < curves.size(); i++) {
            TrianglePoints curve = (TrianglePoints) curves.get(i);
            PointF cp1 = curve.pointA;
            PointF cp2 = curve.pointB;
            PointF vertex = curve.pointC;

            // From a pen at (0,0), cp1 (0,0), cp2 (10,5) and vertex (10,5) give lineTo(10,5); any
            // other control points give cubicTo.
            if (cp1.equals(TempPoints.point) && cp2.equals(vertex)) {
                // Control points lie on the segment ends, so a straight line is enough
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            // Moves the pen to this vertex so that the next curve's check compares against it.
            TempPoints.point.set(vertex.x, vertex.y);
        }
        if (shapeResult.closed) {
            path.close();
        }
        return path;
    }
}
