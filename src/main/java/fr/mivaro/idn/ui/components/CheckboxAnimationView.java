/*
 * Lottie check mark that implements Checkable. Checking plays the animation at double speed;
 * unchecking stops any running animation and goes back to the first frame. Each call then passes
 * the new state to the registered listener. toggle flips the stored flag through setChecked.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;


public class CheckboxAnimationView extends LottieAnimationView implements Checkable {

    public CheckedChangeListener checkedChangeListener;

    /**
     * Changes at once, even while the animation is still playing, so isChecked reports the target
     * state.
     */
    public boolean checked;

    public CheckboxAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Animation file from the app's assets, set once per instance.
        setAnimation("lottie-animations/comp_checkbox.json");
    }

    @Override
    public void setChecked(boolean checked) {

        // Stored before the listener runs, so a listener that calls isChecked sees the new value.
        // The listener fires even when the value is unchanged.
        this.checked = checked;

        if (checked) {
            setSpeed(2F);
            playAnimation();
        } else {
            // Stop a running animation and reset the progress
            if (isAnimating()) {
                cancelAnimation();
            }
            setProgress(0F);
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(checked);
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    /**
     * Listener used to receive updates when the check box is checked or unchecked
     */
    public interface CheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
