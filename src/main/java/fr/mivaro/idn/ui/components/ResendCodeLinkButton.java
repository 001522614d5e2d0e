package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CustomTabsHelper;
import unnamed.LoadResult;
import unnamed.StyleableView;

/**
 * Link-styled button that, once clicked, locks itself for sixty seconds and shows a per-second
 * countdown before offering the resend label again.
 */
public class ResendCodeLinkButton extends StyleableView {

    public LoadResult binding;
    public String countdownFormat;
    public String resendLabel;

    public ResendCodeLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // The layout is inflated without attaching so its root can be cast to UnderlinedMessage
        // and wrapped in the binding before being added.
        View root = LayoutInflater.from(context).inflate(2131558483, this, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        UnderlinedMessage underlinedText = (UnderlinedMessage) root;
        binding = new LoadResult(6, underlinedText, underlinedText);
        this.addView(underlinedText);

        // Starts the resend countdown and disables the link until it finishes
        ((UnderlinedMessage) binding.view).setOnClickListener(v -> {
            // Each click starts a new timer; the button is disabled right after so further clicks
            // cannot start overlapping countdowns.
            ResendTimer resendTimer = new ResendTimer(this, resendLabel, countdownFormat);
            resendTimer.start();
            setEnabled(false);
        });

        // The strings are read after the listener is set but before any click can fire, so the
        // timer always receives loaded values.
        countdownFormat = getContext().getString(2131886194);
        resendLabel = getContext().getString(2131886943);

        ColorStateList textColor = CustomTabsHelper.getColorStateList(this.getContext(), 2131100358);
        ((ImageView) ((UnderlinedMessage) binding.view).binding.icon).setImageTintList(textColor);
        ((TextView) ((UnderlinedMessage) binding.view).binding.text).setTextColor(textColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ((UnderlinedMessage) binding.view).setTextUnderlined(enabled);
        ((ImageView) ((UnderlinedMessage) binding.view).binding.icon).setEnabled(enabled);
        ((TextView) ((UnderlinedMessage) binding.view).binding.text).setEnabled(enabled);
    }

    public void setText(String text) {
        ((UnderlinedMessage) binding.view).setText(text);
    }

    /**
     * Sixty-second countdown ticking once per second, writing the remaining seconds into the
     * button and restoring it when done.
     */
    public static final class ResendTimer extends CountDownTimer {

        public final String format;
        public final String resendLabel;
        public final ResendCodeLinkButton button;

        public ResendTimer(
                final ResendCodeLinkButton resendCodeLinkButton,
                final String resendLabel,
                final String format
        ) {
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
            // One second is added so the display counts down from 60 rather than 59; for example
            // 59400 ms remaining gives (59400 + 1000) / 1000 = 60.
            objectArray[0] = ((millisUntilFinished + 1000) / 1000L);
            String generatedMessage = String.format(format, objectArray);
            button.setText(generatedMessage);
        }
    }
}
