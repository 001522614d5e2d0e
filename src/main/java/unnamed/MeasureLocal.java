/*
 * Hands each thread its own PathMeasure, created on that thread's first get.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class MeasureLocal extends ThreadLocal<PathMeasure> {
  @Override
  public final PathMeasure initialValue() {
    return new PathMeasure();
  }
}
