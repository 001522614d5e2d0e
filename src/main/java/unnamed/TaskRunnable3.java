/*
 * Animates a SwitchButton's selection indicator toward the selected side. With flag set, it places
 * the indicator at once, fades it in over 250 ms and fades the label out over 150 ms; otherwise it
 * slides the indicator to the selected button's x over 250 ms.
 */
package unnamed;

import android.animation.Animator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.SwitchButtonButton;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    @Override
    public final void run() {
        int kind = this.kind;
        // Only a default branch exists, so kind does not change what run does.
        switch (kind) {
            default:
                SwitchButton toggleButtonView = (SwitchButton) this.target;
                SwitchButton.SelectedValue selectedValue = (SwitchButton.SelectedValue) this.payload;
                boolean fadeIn = this.flag;
                if (fadeIn) {
                    SwitchButtonBinding binding = toggleButtonView.binding;
                    // LEFT puts the indicator at x 0, any other value at the left button's width.
                    binding.indicator.setX((selectedValue == SwitchButton.SelectedValue.LEFT) ? 0.0F : ((SwitchButtonButton) binding.leftButton).getWidth());
                    toggleButtonView.binding.indicator.setAlpha(0.0F);
                    toggleButtonView.binding.indicator.setVisibility(View.VISIBLE);
                    final ViewPropertyAnimator animate = toggleButtonView.binding.indicator.animate();
                    animate.alpha(1.0F);
                    animate.setDuration(250);
                    // A view's ViewPropertyAnimator is reused, so clearing the listener keeps an
                    // earlier one from firing when this fade ends.
                    animate.setListener((Animator.AnimatorListener) null);
                    final ViewPropertyAnimator animate2 = toggleButtonView.binding.label.animate();
                    animate2.alpha(0.0F);
                    animate2.setDuration(150);
                    animate2.setListener(new FadeListener(toggleButtonView));
                } else {
                    final ViewPropertyAnimator animate3 = toggleButtonView.binding.indicator.animate();
                    // Takes the button's current x rather than a width, so the slide ends where
                    // that button is laid out.
                    float x = (selectedValue == SwitchButton.SelectedValue.LEFT) ? ((SwitchButtonButton) toggleButtonView.binding.leftButton).getX() : ((SwitchButtonButton) toggleButtonView.binding.rightButton).getX();
                    animate3.x(x);
                    animate3.setDuration(250);
                }
                return;
        }
    }

    public TaskRunnable3(int kind, Object target, Object payload, boolean flag) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }
}
