/*
 * Maps a RectF to a single float through measure.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScaleFunction {
  float measure(RectF rect);
}
