/*
 * Connects the code-input fragment to its layout. It casts the code input and the resend button
 * into their fields, then routes clicks on the resend and new-number buttons to the fragment's
 * handlers. findRequiredView throws when an id is missing, and castView throws on a wrong view
 * type.
 */
package fr.mivaro.idn.ui.pages.pairing.activationcode.input;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ResendActivationCodeButton;
import fr.mivaro.idn.ui.components.input.CodeInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivationCodeInputFragment_ViewBinding implements Unbinder {
    public ActivationCodeInputFragment_ViewBinding(ActivationCodeInputFragment target, View source) {
        target.codeInput = Utils.castView(Utils.findRequiredView(source, R.id.activation_code_input_field, "field 'codeInput'"), R.id.activation_code_input_field, "field 'codeInput'", CodeInput.class);
        View view;
        view = Utils.findRequiredView(source, R.id.resend_code_button, "field 'resendActivationCodeButton' and method 'onResendCodeButtonClicked'");
        target.resendActivationCodeButton = Utils.castView(view, R.id.resend_code_button, "field 'resendActivationCodeButton'", ResendActivationCodeButton.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps do not start several resend threads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onResendCodeButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.new_number_button, "method 'onNewNumberButtonClicked'");
        // The new-number button is not kept in a field; it only gets this click route.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNewNumberButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
