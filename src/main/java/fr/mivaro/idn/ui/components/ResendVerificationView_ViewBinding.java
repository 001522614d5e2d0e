/*
 * Wires a ResendVerificationView to its child views: the constructor finds the countdown text and
 * the resend button in the source view and stores them in the target's fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class ResendVerificationView_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public ResendVerificationView_ViewBinding(ResendVerificationView target, View source) {
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // hold both views.
        target.countdownTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.countdown, "field 'countdownTextView'"), R.id.countdown, "field 'countdownTextView'", TextView.class);
        target.resendButton = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.resend_button, "field 'resendButton'"), R.id.resend_button, "field 'resendButton'", Button.class);
    }
}
