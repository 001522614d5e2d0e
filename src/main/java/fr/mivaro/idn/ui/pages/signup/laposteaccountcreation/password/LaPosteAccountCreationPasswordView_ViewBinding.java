/*
 * Assigns each bound field of LaPosteAccountCreationPasswordView by looking its id up in the
 * source view and checking that the result has the field's declared type. A missing view, or one
 * of another type, makes construction fail with an error naming the field, so the layout must
 * contain all six ids with matching types. unbind does nothing, so the fields keep their
 * references after it is called.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.input.PasswordInput;
import fr.mivaro.idn.ui.components.input.PasswordInputCriteria;

import butterknife.internal.Utils;

public class LaPosteAccountCreationPasswordView_ViewBinding implements Unbinder {

    public LaPosteAccountCreationPasswordView_ViewBinding(LaPosteAccountCreationPasswordView target, View source) {
        target.passwordInput = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362453, "field 'passwordInput'"), 2131362453, "field 'passwordInput'", PasswordInput.class);
        target.passwordInputCriteriaIsAtLeast8CharsLong = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362454, "field 'passwordInputCriteriaIsAtLeast8CharsLong'"), 2131362454, "field 'passwordInputCriteriaIsAtLeast8CharsLong'", PasswordInputCriteria.class);
        target.passwordInputCriteriaContainsAtLeast1Digit = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362455, "field 'passwordInputCriteriaContainsAtLeast1Digit'"), 2131362455, "field 'passwordInputCriteriaContainsAtLeast1Digit'", PasswordInputCriteria.class);
        target.passwordInputCriteriaContainsAtLeast1Lowercase = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362456, "field 'passwordInputCriteriaContainsAtLeast1Lowercase'"), 2131362456, "field 'passwordInputCriteriaContainsAtLeast1Lowercase'", PasswordInputCriteria.class);
        target.passwordInputCriteriaContainsAtLeast1Uppercase = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362457, "field 'passwordInputCriteriaContainsAtLeast1Uppercase'"), 2131362457, "field 'passwordInputCriteriaContainsAtLeast1Uppercase'", PasswordInputCriteria.class);
        // This is the same button id that the password fragment's binding attaches
        // onClickValidateButton to, so enabling or disabling this field gates that handler.
        target.button = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131361949, "field 'button'"), 2131361949, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
