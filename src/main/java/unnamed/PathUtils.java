package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

/**
 * Path helpers. The scratch Path, PathMeasure and point buffers are per thread, so trimPath
 * allocates nothing per call and threads never share buffers.
 */
public final class PathUtils {
  public static final MeasureLocal measureLocal = new MeasureLocal();
  public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
    @Override public final Path initialValue() {
      return new Path();
    }
  };
  public static final ThreadLocal<Path> segmentPathLocal = new ThreadLocal<Path>() {
    @Override public final Path initialValue() {
      return new Path();
    }
  };

  /**
   * Length of each coordinate of a unit vector at 45 degrees, used to measure
   * the scale applied by a matrix.
   */
  public static final float HALF_SQRT_2 = (float) (Math.sqrt(2.0) / 2.0);

  /**
   * Trims the given path in place to the fraction of its length between
   * [start] and [end], shifted by [offset]. The trimmed range wraps around
   * the end of the path.
   */
  public static void trimPath(Path path, float start, float end, float offset) {
    PathMeasure pathMeasure = measureLocal.get();
    Path trimmedPath = pathLocal.get();
    Path segmentPath = segmentPathLocal.get();

    // Every return path below calls TraceSection.end(); any new exit must do the same.
    TraceSection.begin("trimPath");
    pathMeasure.setPath(path, false);

    float length = pathMeasure.getLength();
    // start 1 with end 0 leaves the path unchanged.
    if (start == 1f && end == 0f) {
      TraceSection.end();
      return;
    }
    // The path is left untouched if it is shorter than 1 unit or if the range covers almost all of
    // it. For example, start 0 and end 1 give |1 - 0 - 1| = 0, which is under 0.01.
    if (length < 1f || Math.abs(end - start - 1) < 0.01) {
      TraceSection.end();
      return;
    }
    // Example: length 100, start 0.2, end 0.6 and offset 0.5 give 20..60, shifted to 70..110. The
    // result draws 70..100 plus 0..10.
    float startValue = start * length;
    float endValue = end * length;
    float newStart = Math.min(startValue, endValue);
    float newEnd = Math.max(startValue, endValue);

    float offsetValue = length * offset;

    newStart += offsetValue;
    newEnd += offsetValue;

    // If both trim values are beyond the length of the path, wrap them
    // around. If the start or end is < 0, wrap it the opposite direction.
    if (newStart >= length && newEnd >= length) {
      newStart = MathUtil.floorMod(newStart, length);
      newEnd = MathUtil.floorMod(newEnd, length);
    }

    if (newStart < 0) {
      newStart = MathUtil.floorMod(newStart, length);
    }

    if (newEnd < 0) {
      newEnd = MathUtil.floorMod(newEnd, length);
    }

    // Nothing remains to draw when start and end coincide.
    if (newStart == newEnd) {
      path.reset();

      TraceSection.end();
      return;
    }

    // A start past the end is moved below zero so the range spans the seam. For example, 80..10
    // becomes -20..10, which draws 0..10 plus 80..100.
    if (newStart >= newEnd) {
      newStart -= length;
    }

    trimmedPath.reset();
    pathMeasure.getSegment(newStart, newEnd, trimmedPath, true);

    if (newEnd > length) {
      segmentPath.reset();

      pathMeasure.getSegment(0, newEnd % length, segmentPath, true);
      trimmedPath.addPath(segmentPath);
    } else if (newStart < 0) {
      segmentPath.reset();

      pathMeasure.getSegment(newStart + length, length, segmentPath, true);
      trimmedPath.addPath(segmentPath);
    }

    path.set(trimmedPath);

    TraceSection.end();
  }

  /**
   * Null is ignored, runtime exceptions propagate, and checked exceptions from close() are
   * swallowed.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) closeable.close();
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

  /**
   * -1 marks the density as unread; it is read from the system resources once and then cached.
   */
  public static float density = -1f;
  public static float getDensity() {
    if (density == -1f) {
      density = Resources.getSystem().getDisplayMetrics().density;
    }
    return density;
  }

  public static final ThreadLocal<float[]> matrixPointsLocal = new ThreadLocal<float[]>() {
    @Override public final float[] initialValue() {
      return new float[4];
    }
  };

  /**
   * Maps a vector of length 1, subtracting the mapped origin to remove translation. A uniform
   * scale of 3 returns 3. Scaling x by 2 alone returns hypot(1.414, 0.707) ≈ 1.58.
   */
  public static float getMatrixScale(Matrix matrix) {
    float[] points = matrixPointsLocal.get();
    points[0] = 0;
    points[1] = 0;
    points[2] = HALF_SQRT_2;
    points[3] = HALF_SQRT_2;
    matrix.mapPoints(points);
    return (float) Math.hypot(
        points[2] - points[0],
        points[3] - points[1]
    );
  }
}
