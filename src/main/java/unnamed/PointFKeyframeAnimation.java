/*
 * Animates a PointF between the start and end values of each keyframe, and lets a value callback
 * supply the result instead. The same tempPoint object is returned by every interpolation, so
 * callers must copy it before the next call if they need to keep it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointFKeyframeAnimation extends KeyframeAnimation {

  public final PointF tempPoint = new PointF();

  public PointFKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float keyframeProgress) {
    // Uses one progress value for both axes.
    return interpolateValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  /**
   * Interpolates between the keyframe's points, with separate progress values for x and y.
   */
  public final PointF interpolateValue(
      Keyframe<PointF> keyframe, float keyframeProgress, float keyframeProgressX, float keyframeProgressY) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;
    ValueCallback lottieProperty = this.valueCallback;
    if (lottieProperty != null) {
      keyframe.endFrame.floatValue();
      getLinearCurrentKeyframeProgress();
      // A non-null value from the callback replaces the interpolation.
      PointF value = (PointF) lottieProperty.getValue(startValue, endValue);
      if (value != null) {
        return value;
      }
    }

    tempPoint.set(
        MathOutline.interpolate(endValue.x, startValue.x, keyframeProgressX, startValue.x),
        (endValue.y - startValue.y) * keyframeProgressY + startValue.y);
    return tempPoint;
  }
}
