/*
 * Binds the underlined message of a ResendCodeLinkButton and sends its taps through a debounced
 * listener to onUnderlinedMessageClicked. It also loads the button's default and countdown strings
 * from resources. The countdown string uses the same resource ID as in ResendActivationCodeButton,
 * while the default text uses a different one.
 */
package fr.mivaro.idn.ui.components;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResendCodeLinkButton_ViewBinding implements Unbinder {
    public ResendCodeLinkButton_ViewBinding(final ResendCodeLinkButton resendCodeLinkButton, View view) {
        View underlinedMessageView = Utils.findRequiredView(view, 2131362754, "field 'underlinedMessage' and method 'onUnderlinedMessageClicked'");
        // Must be an UnderlinedMessage, or binding stops with an IllegalStateException before the
        // strings are loaded.
        resendCodeLinkButton.underlinedMessage = Utils.findRequiredViewAsType(underlinedMessageView, 2131362754, "field 'underlinedMessage'", UnderlinedMessage.class);
        underlinedMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                resendCodeLinkButton.onUnderlinedMessageClicked();
            }
        });
        Resources resources = view.getContext().getResources();
        resendCodeLinkButton.defaultText = resources.getString(2131820640);
        resendCodeLinkButton.countDownText = resources.getString(2131821200);
    }

    @Override
    public void unbind() {
    }
}
