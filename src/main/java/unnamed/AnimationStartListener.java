/*
 * When the animator it listens to starts, sets the host's controller to expanded through
 * setExpanded(true); end, cancel and repeat keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimationHost owner;

    public AnimationStartListener(AnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.controller.setExpanded(true);
    }
}
