/*
 * Alternates between a countdown line and a resend button. applyStyle binds the two child views
 * and then runs the superclass styling with the resend-view attributes; readAttributes takes the
 * button text from them. Callers set countdownTotalDuration and then call startCountdown, which
 * shows the countdown and starts a CountdownTimer. Each tick writes the remaining seconds into the
 * text, and onFinish swaps in the button. showResendButton performs the same swap directly,
 * without a timer.
 */
package fr.mivaro.idn.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;

import unnamed.ResendVerificationViewBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class ResendVerificationView extends StyleableBase {

    public ResendVerificationViewBinding binding;
    /**
     * Countdown length in milliseconds. It stays 0 until setCountdownTotalDuration is called, and
     * a CountDownTimer with no time left calls onFinish at start, so the button would show at
     * once.
     */
    public long countdownTotalDuration;

    public ResendVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558484, this, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names the missing view.
        int i = R.id.countdownTextView;
        TextView countdownTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (countdownTextView != null) {
            i = R.id.resendButton;
            Button resendButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (resendButton != null) {
                // binding is assigned before the superclass styling call because readAttributes
                // dereferences it.
                binding = new ResendVerificationViewBinding((ConstraintLayout) root, countdownTextView, resendButton);
                this.addView(root);
                super.applyStyle(context, attrs, 0);
                this.setClipChildren(false);
                return;
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.RESEND_VERIFICATION_VIEW_ATTRS;
    }

    public enum VisibilityState {
        COUNTDOWN_VISIBLE,
        RESEND_BUTTON_VISIBLE
    }

    public final void startCountdown() {
        setState(VisibilityState.COUNTDOWN_VISIBLE);
        // Each call builds a new timer that reads the duration as it stands at that moment.
        CountdownTimer countdownTimer = new CountdownTimer(this, countdownTotalDuration);
        countdownTimer.start();
    }

    public final void showResendButton() {
        setState(VisibilityState.RESEND_BUTTON_VISIBLE);
    }

    private void setState(VisibilityState state) {
        switch (state) {
            // INVISIBLE, not GONE, keeps the button's space in the layout while the countdown
            // shows; the countdown text, by contrast, becomes GONE once the button returns.
            case COUNTDOWN_VISIBLE:
                ((Button) binding.resendButton).setVisibility(View.INVISIBLE);
                ((TextView) binding.countdownText).setVisibility(View.VISIBLE);
                break;
            case RESEND_BUTTON_VISIBLE:
                ((Button) binding.resendButton).setVisibility(View.VISIBLE);
                ((TextView) binding.countdownText).setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void setCountdownTime(long millisUntilFinished) {
        // Whole seconds by integer division, so 4500 ms becomes "Renvoyer dans 4s".
        String countdownTime = String.format("Renvoyer dans %ds", millisUntilFinished / 1000L);
        ((TextView) binding.countdownText).setText(countdownTime);
    }

    public static final class CountdownTimer extends CountDownTimer {
        public final ResendVerificationView view;

        public CountdownTimer(ResendVerificationView view, long time) {
            super(time, 1000L);
            this.view = view;
        }

        @Override
        public final void onTick(final long millisUntilFinished) {
            // The extra second offsets the truncation in setCountdownTime: 59998 ms left shows 60,
            // and the last tick shows at least 1.
            updateCountdown(view, millisUntilFinished + 1000);
        }

        @Override
        public final void onFinish() {
            updateState(view, VisibilityState.RESEND_BUTTON_VISIBLE);
        }
    }

    /**
     * Static forwarders through which the nested timer calls the private setState and
     * setCountdownTime.
     */
    public static void updateState(ResendVerificationView view, VisibilityState state) {
        view.setState(state);
    }

    public static void updateCountdown(ResendVerificationView view, long millisUntilFinished) {
        view.setCountdownTime(millisUntilFinished);
    }

    @Override
    public final void readAttributes(TypedArray typedArray) {
        setResendButtonTextFromXml(typedArray);
    }

    private void setResendButtonTextFromXml(TypedArray typedArray) {
        int i = 0;
        // Index 0 of the styleable array holds the button text, which is null when the attribute
        // is absent.
        String text = typedArray.getString(i);
        ((Button) binding.resendButton).setText(text);
    }

    public void setCountdownTotalDuration(long duration) {
        countdownTotalDuration = duration;
    }
}
