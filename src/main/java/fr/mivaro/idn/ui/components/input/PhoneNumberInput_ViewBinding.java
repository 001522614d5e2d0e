/*
 * Binds PhoneNumberInput's country-code field, phone-number TextInput, label and flag. It sends
 * the country-code field's focus and touch events, and the phone-number field's focus changes, to
 * the target. unbind clears the four fields and throws if called a second time.
 */
package fr.mivaro.idn.ui.components.input;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class PhoneNumberInput_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fields. Null marks bindings that have been cleared.
     */
    private PhoneNumberInput target;

    /**
     * The touch listener never calls performClick, which lint reports for clickable views.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PhoneNumberInput_ViewBinding(final PhoneNumberInput target, View source) {
        this.target = target;
        // One lookup supplies the field and two listeners. The description names all three for the
        // exception message.
        View etCountryCode = Utils.findRequiredView(source, R.id.countryCodeView, "field 'countryCodeView', method 'onCountryCodeFocusChanged', and method 'onCountryCodeTouched'");
        target.countryCodeView = Utils.castView(etCountryCode, R.id.countryCodeView, "field 'countryCodeView'", EditText.class);
        etCountryCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCountryCodeFocusChanged(hasFocus);
            }
        });
        // Returns true for every event, so the EditText's own touch handling does not run. All
        // touches go to onCountryCodeTouched only.
        etCountryCode.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onCountryCodeTouched(event);
                return true;
            }
        });

        View tilv = Utils.findRequiredView(source, R.id.tilv, "field 'textInput' and method 'onPhoneNumberFocusChange'");
        // The phone-number field must be a TextInput. Its focus listener is set on the TextInput
        // view itself, not on its inner edit text.
        target.textInput = Utils.castView(tilv, R.id.tilv, "field 'textInput'", TextInput.class);
        tilv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onPhoneNumberFocusChange(hasFocus);
            }
        });

        target.labelView = Utils.castView(Utils.findRequiredView(source, R.id.labelView, "field 'labelView'"), R.id.labelView, "field 'labelView'", TextView.class);
        target.ivFlag = Utils.castView(Utils.findRequiredView(source, R.id.ivFlag, "field 'ivFlag'"), R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhoneNumberInput target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryCodeView = null;
        target.textInput = null;
        target.labelView = null;
        target.ivFlag = null;
    }
}
