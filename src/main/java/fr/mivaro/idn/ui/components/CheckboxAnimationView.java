package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AnimatedDrawable;
import unnamed.CheckedCallback;
import unnamed.FrameAnimator;

/**
 * A Lottie-driven checkbox. Checking plays the animation at double speed, and unchecking jumps
 * straight back to frame 0.
 */
public class CheckboxAnimationView extends LottieAnimationView implements Checkable {

    public CheckedChangeListener checkedChangeListener;

    public boolean checked;

    public CheckboxAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAnimation("lottie-animations/comp_checkbox.json");
    }

    @Override
    public void setChecked(boolean checked) {

        this.checked = checked;

        if (checked) {
            setSpeed(2F);

            e();
        } else {
            // Stop a running animation and reset the progress

            AnimatedDrawable drawable = C;
            FrameAnimator ending = drawable.animator;

            boolean isPlaying = ending == null ? false : ending.running;
            if (isPlaying) {
                I = false;
                H = false;
                G = false;
                drawable.pendingTasks.clear();
                drawable.animator.cancel();
                d();
            }

            setProgress(0F);
        }

        // The listener is assumed to be a CheckedCallback whose target is a Checkbox; any other
        // type fails the cast.
        if (checkedChangeListener != null) {
            // The registered listener carries the owning Checkbox
            Checkbox checkbox = (Checkbox) ((CheckedCallback) checkedChangeListener).target;
            int index = Checkbox.DEFAULT_INDEX;
            // Checkbox.setChecked calls back into this method only when the state differs, so the
            // loop stops after one round.
            checkbox.setChecked(checked);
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
    }
}
