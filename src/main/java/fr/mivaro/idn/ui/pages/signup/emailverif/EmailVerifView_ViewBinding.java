/*
 * Finds the message text and the resend control in the inflated layout, casts each to its expected
 * type and stores it in EmailVerifView's fields. A missing id or a wrong type throws, naming the
 * field in the message. No click handlers are set, and unbind releases nothing.
 */
package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.ResendVerificationView;

import butterknife.internal.Utils;

public class EmailVerifView_ViewBinding implements Unbinder {
    public EmailVerifView_ViewBinding(final EmailVerifView target, View source) {
        target.tvEmailLinkInfo = Utils.castView(Utils.findRequiredView(source, 2131362730, "field 'tvEmailLinkInfo'"), 2131362730, "field 'tvEmailLinkInfo'", TextView.class);
        target.resendVerificationView = Utils.castView(Utils.findRequiredView(source, 2131362492, "field 'resendVerificationView'"), 2131362492, "field 'resendVerificationView'", ResendVerificationView.class);
    }
    @Override
    public void unbind() {
    }
}
