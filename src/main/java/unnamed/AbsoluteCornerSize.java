/*
 * Supplies a corner size that stays fixed: measure ignores the bounds it is given and returns the
 * stored size. Equality and hash rest only on that size, so two instances with equal sizes can
 * stand in for each other as keys.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link RectScaleFunction} which corner size is independent of the corner's scale. */
public final class AbsoluteCornerSize implements RectScaleFunction {
  public final float size;

  public AbsoluteCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float measure(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbsoluteCornerSize)) {
      return false;
    }
    AbsoluteCornerSize that = (AbsoluteCornerSize) o;
    return size == that.size;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {size});
  }
}
