/*
 * Binds MobileNumberVerifNumberView. It looks up and casts the phoneNumberInput and button fields,
 * then attaches a TextWatcher to the text_input_editText view. Of the watcher's three callbacks,
 * only onTextChanged forwards, calling onInputValueChanged on every edit; the before and after
 * callbacks do nothing.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import butterknife.internal.Utils;

public class MobileNumberVerifNumberView_ViewBinding implements Unbinder {

    public MobileNumberVerifNumberView_ViewBinding(MobileNumberVerifNumberView target, View source) {
        // Both fields are set before the watcher is added because onInputValueChanged reads both
        // of them.
        target.phoneNumberInput = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumberInput, "field 'phoneNumberInput'"), R.id.phoneNumberInput, "field 'phoneNumberInput'", PhoneNumberInput.class);
        target.button = Utils.castView(Utils.findRequiredView(source, R.id.button, "field 'button'"), R.id.button, "field 'button'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.text_input_editText, "method 'onInputValueChanged'");
        TextWatcher watcher;
        watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onInputValueChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }; ((TextView) view).addTextChangedListener(watcher);
    }

    @Override
    public void unbind() {
    }
}
