/*
 * Binds two views for every subclass of the base confirmation fragment. The resend link becomes a
 * field and a debounced click source for onResendCodeLinkButtonClicked, and the cancel message
 * becomes a field only. Both ids are required, so a subclass layout that lacks either makes
 * binding throw. unbind has nothing to release.
 */
package fr.mivaro.idn.ui.pages.signup.step3;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.ResendCodeLinkButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseIdVerifModeConfirmationFragment_ViewBinding implements Unbinder {
    public BaseIdVerifModeConfirmationFragment_ViewBinding(BaseIdVerifModeConfirmationFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.resend_code_link_button, "field 'resendCodeLinkButton' and method 'onResendCodeLinkButtonClicked'");
        // castView throws if the view under this id is not a ResendCodeLinkButton.
        target.resendCodeLinkButton = Utils.castView(view, R.id.resend_code_link_button, "field 'resendCodeLinkButton'", ResendCodeLinkButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onResendCodeLinkButtonClicked();
            }
        });
        target.cancelVerificationModeButton = Utils.castView(Utils.findRequiredView(source, R.id.cancel_verification_mode_button, "field 'cancelVerificationModeButton'"), R.id.cancel_verification_mode_button, "field 'cancelVerificationModeButton'", Message.class);
    }

    @Override
    public void unbind() {
    }
}
