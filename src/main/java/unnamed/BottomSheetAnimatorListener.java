/*
 * Feeds each frame of a float animation into the interpolation of the bottom sheet's shape
 * background drawable.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        ShapeBackgroundDrawable drawable = this.behavior.h_2;
        if (drawable != null) {
            ShapeBackgroundDrawable.State state = drawable.drawableState;
            // Equal values are skipped so unchanged frames neither mark the path for rebuild nor
            // redraw; with no drawable the frame is ignored.
            if (state.interpolation != f) {
                state.interpolation = f;
                drawable.pathDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
