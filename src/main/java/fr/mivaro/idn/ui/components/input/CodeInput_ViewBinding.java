/*
 * Binds CodeInput's cell row and message view. Clicks and focus changes on the root view are sent
 * to onClicked and onFocusChange, and both of these open the keyboard.
 */
package fr.mivaro.idn.ui.components.input;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import fr.mivaro.idn.ui.components.Message;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeInput_ViewBinding implements Unbinder {

    public CodeInput_ViewBinding(final CodeInput target, View source) {
        // The row must be a ViewGroup, because cells are added to it and its child count gives the
        // code length.
        target.charViewsLayout = Utils.castView(
                Utils.findRequiredView(source, fr.mivaro.idn.R.id.charsLayout, "field 'charViewsLayout'"),
                fr.mivaro.idn.R.id.charsLayout,
                "field 'charViewsLayout'",
                ViewGroup.class
        );
        target.message = Utils.castView(
                Utils.findRequiredView(source, R.id.message, "field 'message'"),
                R.id.message,
                "field 'message'",
                Message.class
        );

        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled.
        source.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onClicked();
            }
        });

        // Replaces any focus listener set earlier on the root view.
        source.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(hasFocus);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
