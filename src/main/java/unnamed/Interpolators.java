/*
 * Holds five interpolator instances created once when the class loads, so animations can share
 * them instead of allocating their own. All five fields are public static final and never
 * replaced.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
   public static final AnticipateCurveInterpolator anticipateInterpolator = new AnticipateCurveInterpolator();
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final EaseInOutInterpolator easeInOut = new EaseInOutInterpolator();
   public static final OvershootCurveInterpolator overshootInterpolator = new OvershootCurveInterpolator();
}
