package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

/**
 * A tap on the country calling code opens the country code picker.
 */
public final class TouchListener implements View.OnTouchListener {
    public final PhoneNumberInput input;

    public TouchListener(PhoneNumberInput input) {
        this.input = input;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && input.countryCodeClickListener != null) {
            input.countryCodeClickListener.onCountryCodeClick();
        }
        return true;
    }
}
