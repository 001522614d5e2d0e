/*
 * Wires BirthplaceFragment's handlers to views found in the fragment's layout. Three debounced
 * click listeners call the validate, city and country methods, and a text watcher forwards each
 * finished edit to onTextInputValueChanged. unbind clears only the target reference and refuses a
 * second call.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BirthplaceFragment_ViewBinding implements Unbinder {
    private BirthplaceFragment target;

    public BirthplaceFragment_ViewBinding(final BirthplaceFragment fragment, View view) {
        this.target = fragment;
        // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
        // bind time rather than silently losing its handler.
        Utils.findRequiredView(view, R.id.btn_validate, "method 'onClickValidateButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickValidateButton();
            }
        });
        Utils.findRequiredView(view, R.id.sb_city, "method 'onSbCityClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onSbCityClicked();
            }
        });
        Utils.findRequiredView(view, R.id.sb_country, "method 'onSbCountryClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onSbCountryClicked();
            }
        });
        ((TextView) Utils.findRequiredView(view, 2131362105, "method 'onTextInputValueChanged'")).addTextChangedListener(new TextWatcher() {

            // Only afterTextChanged forwards, casting the Editable to CharSequence;
            // BirthplaceView_ViewBinding watches the same numeric id, so one edit both stores the
            // city name and updates the validate state.
            @Override
            public void afterTextChanged(Editable editable) {
                fragment.onTextInputValueChanged(Utils.castParam(editable, "afterTextChanged", 0, "onTextInputValueChanged", 0, CharSequence.class));
            }

            // Required by TextWatcher and left empty, as is onTextChanged.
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
        BirthplaceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
