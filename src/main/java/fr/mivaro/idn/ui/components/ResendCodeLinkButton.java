/*
 * Shows an underlined resend link that, once tapped, disables itself and counts down sixty seconds
 * before it can be used again. applyStyle inflates the link and loads two strings: the plain label
 * and a format for the countdown text. onUnderlinedMessageClicked starts a ResendTimer and
 * disables the view. The timer rewrites the text once per second through setText, and on finish it
 * re-enables the view and restores the label. setEnabled keeps the outer view, the inner message
 * and its underline in step.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;

import androidx.core.content.ContextCompat;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ClickHandler2;
import unnamed.StyleableView;

public class ResendCodeLinkButton extends StyleableView {

    public UnderlinedMessage underlinedMessage;
    public String countDownText;
    public String defaultText;

    public ResendCodeLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // Inflated with attachToRoot false, so root is the layout's top view itself; it is cast to
        // UnderlinedMessage and added by hand, so that top view must be of that type or the cast
        // fails.
        View root = LayoutInflater.from(context).inflate(2131558483, this, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        UnderlinedMessage underlinedText = (UnderlinedMessage) root;
        underlinedMessage = underlinedText;
        this.addView(underlinedText);

        // A tap on the link is handed to this view's own listener (the page's resend), unless disabled.
        underlinedMessage.setOnClickListener(new ClickHandler2(4, this));

        countDownText = getContext().getString(2131886943);
        defaultText = getContext().getString(2131886194);
        setText(defaultText);

        // One colour state list tints both icon and text, so both follow the enabled state that
        // setEnabled switches.
        ColorStateList textColor = ContextCompat.getColorStateList(this.getContext(), 2131100358);
        ((ImageView) underlinedMessage.binding.icon).setImageTintList(textColor);
        ((TextView) underlinedMessage.binding.text).setTextColor(textColor);
    }

    /** Starts the resend countdown and disables the link until it finishes. */
    public void onUnderlinedMessageClicked() {
        ResendTimer resendTimer = new ResendTimer(this, defaultText, countDownText);
        resendTimer.start();
        setEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The underline shows only while enabled, so a disabled link loses its tappable look as
        // well as its clicks.
        underlinedMessage.setTextUnderlined(enabled);
        underlinedMessage.setEnabled(enabled);
    }

    public void setText(String text) {
        underlinedMessage.setText(text);
    }

    public static final class ResendTimer extends CountDownTimer {

        public final String format;
        public final String resendLabel;
        public final ResendCodeLinkButton button;

        public ResendTimer(
                final ResendCodeLinkButton resendCodeLinkButton,
                final String resendLabel,
                final String format
        ) {
            // Sixty seconds in total, with one tick per second.
            super(60000, 1000);
            this.format = format;
            this.resendLabel = resendLabel;
            this.button = resendCodeLinkButton;
        }

        @Override
        public final void onFinish() {
            button.setEnabled(true);
            button.setText(resendLabel);
        }

        @Override
        public final void onTick(final long millisUntilFinished) {
            Object[] objectArray = new Object[1];
            // Adding a second before the integer division keeps the shown count from dropping a
            // second early: 59998 ms left gives 60998 / 1000 = 60, and 400 ms left gives 1 rather
            // than 0.
            objectArray[0] = ((millisUntilFinished + 1000) / 1000L);
            String generatedMessage = String.format(format, objectArray);
            button.setText(generatedMessage);
        }
    }
}
