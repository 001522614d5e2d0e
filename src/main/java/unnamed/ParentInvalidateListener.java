/*
 * Redraws the parent of an overlay's content view on every animation frame, reaching that view
 * through the holder cast to OverlayController.AnimationCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost holder;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((OverlayController.AnimationCallback) this.holder).outer.contentView.getParent()).invalidate();
    }

    public ParentInvalidateListener(OverlayController.AnimationCallback holder, View view) {
        this.holder = holder;
    }
}
