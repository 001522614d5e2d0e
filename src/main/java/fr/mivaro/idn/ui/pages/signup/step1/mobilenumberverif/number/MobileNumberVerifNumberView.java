/*
 * Custom view holding the phone number input and the validate button. initView inflates the layout
 * into this view and then binds both fields. Every edit of the inner text field enables the button
 * only while the input reports a valid number.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import unnamed.BaseComponentView;

public class MobileNumberVerifNumberView extends BaseComponentView {

    @BindView(R.id.phoneNumberInput)
    public PhoneNumberInput phoneNumberInput;
    @BindView(R.id.button)
    public Button button;

    public MobileNumberVerifNumberView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.mobile_number_verif_number, this);
        // Binding must follow inflate, because the bound ids exist only once the layout has been
        // added to this view.
        ButterKnife.bind(this, this);
    }

    /**
     * The id belongs to the edit text inside the phone number input, and it is found by searching
     * the whole tree under this view.
     */
    @OnTextChanged(R.id.text_input_editText)
    public void onInputValueChanged() {
        this.button.setEnabled(this.phoneNumberInput.isValidNumber());
    }
}
