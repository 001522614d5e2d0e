/*
 * Animator listener that calls the stored bar's c() method whenever an animation ends; the int
 * constructor argument is not kept.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter
{

    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar, int ignored) {
        super();
        snackbar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.c();
    }

}
