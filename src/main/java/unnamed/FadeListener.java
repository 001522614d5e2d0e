package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import fr.mivaro.idn.ui.components.SwitchButton;

/**
 * Ends the label fade-out of a {@link SwitchButton} (see {@link TaskRunnable3}): once faded, the
 * label leaves the layout.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final SwitchButton switchButton;

    public FadeListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switchButton.binding.label.setVisibility(View.GONE);
    }
}
