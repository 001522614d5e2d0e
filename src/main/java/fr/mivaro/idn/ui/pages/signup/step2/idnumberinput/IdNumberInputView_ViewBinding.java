/*
 * Assigns the view's codeInput and btnValidate fields from the given source view. Each one is
 * found by id and cast to its declared type, so a missing id or a wrong widget type fails at bind
 * time.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.CodeInput;

import butterknife.internal.Utils;

public class IdNumberInputView_ViewBinding implements Unbinder {

    public IdNumberInputView_ViewBinding(IdNumberInputView target, View source) {
        target.codeInput = Utils.castView(Utils.findRequiredView(source, R.id.codeInput, "field 'codeInput'"), R.id.codeInput, "field 'codeInput'", CodeInput.class);
        target.btnValidate = Utils.castView(Utils.findRequiredView(source, R.id.btnValidate, "field 'btnValidate'"), R.id.btnValidate, "field 'btnValidate'", Button.class);
    }

    /**
     * Leaves both fields set, because nothing is cleared here.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
