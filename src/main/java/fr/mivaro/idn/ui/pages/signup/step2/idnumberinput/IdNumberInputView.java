/*
 * Inflates the ID number layout into itself, binds its code input and validate button, and
 * registers itself as the input's completion and change listener. Validation stays off until the
 * input reports that the code is complete.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.CodeInput;

import unnamed.BaseComponentView;

public class IdNumberInputView extends BaseComponentView implements
        CodeInput.OnCodeChangedListener, CodeInput.OnCodeCompletedListener {

    @BindView(R.id.codeInput)
    public CodeInput codeInput;
    @BindView(R.id.btnValidate)
    public Button btnValidate;

    public IdNumberInputView(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int i, int i1) {
        inflate(context, R.layout.fragment_id_number_input, this);
        ButterKnife.bind(this, this);
        codeInput.setOnCodeCompletedListener(this);
        codeInput.setOnCodeChangedListener(this);
        // The button starts disabled, so a partial number cannot be validated until
        // onCodeCompleted runs.
        btnValidate.setEnabled(false);
    }

    @Override
    public void onCodeCompleted(CodeInput codeInput) {
        // Completion is the only event shown here that changes the button state.
        btnValidate.setEnabled(true);
    }
}
