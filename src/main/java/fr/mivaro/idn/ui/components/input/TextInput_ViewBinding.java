/*
 * Binds TextInput's clear button, edit text, hint and label, and resolves its error colour. A
 * debounced click on the clear button goes to onClearButtonClick. Focus changes on the edit text
 * go to onEditTextFocusChange, and each text change goes to onEditTextTextChanged.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextInput_ViewBinding implements Unbinder {

    public TextInput_ViewBinding(final TextInput target, View source) {
        // Taken from the source view so the colour is resolved with its theme.
        final Context context = source.getContext();

        // The clear button must be an ImageButton with id ib, otherwise binding throws.
        View ib = Utils.findRequiredView(source, R.id.ib, "field 'clearButton' and method 'onClearButtonClick'");
        target.clearButton = Utils.castView(ib, R.id.ib, "field 'clearButton'", ImageButton.class);
        ib.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onClearButtonClick();
            }
        });

        View et = Utils.findRequiredView(source, R.id.et, "field 'editText', method 'onEditTextFocusChange', and method 'onEditTextTextChanged'");
        // The edit text must be a TextInputEditText, otherwise castView throws.
        target.editText = Utils.castView(et, R.id.et, "field 'editText'", TextInputEditText.class);
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onEditTextFocusChange(hasFocus);
            }
        });
        ((TextView)et).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only onTextChanged is forwarded, with the full new text. It fires for every change,
            // including text set from code.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextTextChanged(s);
            }
        });

        target.hintView = Utils.castView(
                Utils.findRequiredView(source, R.id.hintView, "field 'hintView'"),
                R.id.hintView,
                "field 'hintView'",
                TextView.class
        );
        target.labelView = Utils.castView(Utils.findRequiredView(source, R.id.labelView, "field 'labelView'"), R.id.labelView, "field 'labelView'", TextView.class);

        // Read only once, when the binding is created, so later theme changes are not reflected.
        target.errorColor = context.getColor(2131099941);
    }

    @Override
    public void unbind() {
    }
}
