/*
 * Builds the password form from a layout, binds the input, the four rule indicators and the
 * button, and re-evaluates the rules after every text change. updateValidationState marks each
 * indicator as met or not and enables the button only when all four hold. The button state
 * therefore follows the latest text in the field.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.input.PasswordInput;
import fr.mivaro.idn.ui.components.input.PasswordInputCriteria;

import unnamed.BaseComponentView;

public class LaPosteAccountCreationPasswordView extends BaseComponentView {

    @BindView(R.id.understood_button)
    public Button button;

    @BindView(R.id.password_input)
    public PasswordInput passwordInput;

    @BindView(R.id.password_input_criteria_contains_at_least1_digit)
    public PasswordInputCriteria passwordInputCriteriaContainsAtLeast1Digit;

    @BindView(R.id.password_input_criteria_contains_at_least1_lowercase)
    public PasswordInputCriteria passwordInputCriteriaContainsAtLeast1Lowercase;

    @BindView(R.id.password_input_criteria_contains_at_least1_uppercase)
    public PasswordInputCriteria passwordInputCriteriaContainsAtLeast1Uppercase;

    @BindView(R.id.password_input_criteria_is_at_least8_chars_long)
    public PasswordInputCriteria passwordInputCriteriaIsAtLeast8CharsLong;

    public LaPosteAccountCreationPasswordView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, 2131558661, this);

        // Binding must follow the inflate call, because the bound views are looked up inside the
        // inflated layout.
        ButterKnife.bind(this, this);

        // The watcher's input argument is ignored; updateValidationState reads the text back from
        // passwordInput instead.
        passwordInput.getEditText().addTextChangedListener(new PasswordTextWatcher(input -> updateValidationState()));
    }

    private void updateValidationState() {
        String password = passwordInput.getValue();

        // An empty password fails all four rules.
        boolean isAtLeast8CharsLong = (password.length() >= 8);
        // matches tests the whole string, so each pattern accepts any text that contains at least
        // one character from its class. For example, "abcdefg1" passes the length, digit and
        // lowercase rules but fails the uppercase rule, which leaves the button disabled.
        boolean containsAtLeast1Digit = password.matches(".*[0-9]+.*");
        boolean containsAtLeast1Lowercase = password.matches(".*[a-z]+.*");
        boolean containsAtLeast1Uppercase = password.matches(".*[A-Z]+.*");

        passwordInputCriteriaIsAtLeast8CharsLong.setCriteriaMet(isAtLeast8CharsLong);
        passwordInputCriteriaContainsAtLeast1Digit.setCriteriaMet(containsAtLeast1Digit);
        passwordInputCriteriaContainsAtLeast1Lowercase.setCriteriaMet(containsAtLeast1Lowercase);
        passwordInputCriteriaContainsAtLeast1Uppercase.setCriteriaMet(containsAtLeast1Uppercase);

        button.setEnabled(isAtLeast8CharsLong && containsAtLeast1Digit && containsAtLeast1Lowercase && containsAtLeast1Uppercase);
    }

    /**
     * Adapts TextWatcher to a single callback that receives the full text after each edit; the
     * other two hooks do nothing.
     */
    public static class PasswordTextWatcher implements TextWatcher {

        public Callback callback;

        public PasswordTextWatcher(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null callback turns the watcher into a no-op instead of throwing.
            if (callback != null) {
                callback.run(editable.toString());
            }
        }

        public interface Callback {
            void run(String input);
        }

    }

}
