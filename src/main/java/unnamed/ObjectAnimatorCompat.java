/*
 * Static helper that hands the auto-cancel setting straight to an ObjectAnimator.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class ObjectAnimatorCompat {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
