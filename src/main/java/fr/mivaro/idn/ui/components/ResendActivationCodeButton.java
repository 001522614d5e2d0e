/*
 * A button that shows a countdown while disabled and returns to its default label, enabled, once
 * the remaining time reaches zero.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ResendActivationCodeButton extends AppCompatButton {

    /**
     * Field initializers run after the superclass constructor, so getContext already works and
     * both strings are ready before setText in the constructor body.
     */
    public String defaultText = getContext().getString(2131886193);
    public String remainingTimeFormat = getContext().getString(2131886943);

    public ResendActivationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(defaultText);
    }

    public void setTextAccordingToTimeRemaining(long timeInSeconds) {
        // The button is enabled only at exactly 0. With 30 it shows the formatted countdown and is
        // disabled; with 0 it shows defaultText and is enabled; a negative value shows defaultText
        // but stays disabled. The format string receives the value as a long.
        setEnabled(timeInSeconds == 0);
        setText(timeInSeconds > 0 ? String.format(remainingTimeFormat, timeInSeconds) : defaultText);
    }
}
