/*
 * Fills BirthplaceView's four bound fields from its inflated layout and attaches a text watcher
 * that recomputes the validate state after each edit. unbind nulls the fields and the target, and
 * throws if called twice.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class BirthplaceView_ViewBinding implements Unbinder {
    private BirthplaceView target;

    public BirthplaceView_ViewBinding(final BirthplaceView birthplaceView, View view) {
        this.target = birthplaceView;
        // castView checks the found view against the declared class, so a layout element of
        // another type fails at bind time with the field name in the message.
        birthplaceView.sbCountry = Utils.castView(Utils.findRequiredView(view, R.id.sb_country, "field 'sbCountry'"), R.id.sb_country, "field 'sbCountry'", SelectButton.class);
        birthplaceView.sbCity = Utils.castView(Utils.findRequiredView(view, R.id.sb_city, "field 'sbCity'"), R.id.sb_city, "field 'sbCity'", SelectButton.class);
        birthplaceView.tiCity = Utils.castView(Utils.findRequiredView(view, R.id.ti_city, "field 'tiCity'"), R.id.ti_city, "field 'tiCity'", TextInput.class);
        birthplaceView.btnValidate = Utils.castView(Utils.findRequiredView(view, R.id.btn_validate, "field 'btnValidate'"), R.id.btn_validate, "field 'btnValidate'", Button.class);
        ((TextView) Utils.findRequiredView(view, 2131362105, "method 'onTextInputValueChanged'")).addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged reacts, so validity is computed once the Editable already
            // holds the new text.
            @Override
            public void afterTextChanged(Editable editable) {
                birthplaceView.onTextInputValueChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @Override
    public void unbind() {
        BirthplaceView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // With these fields null, later calls such as showCountry would fail.
        target.sbCountry = null;
        target.sbCity = null;
        target.tiCity = null;
        target.btnValidate = null;
    }
}
