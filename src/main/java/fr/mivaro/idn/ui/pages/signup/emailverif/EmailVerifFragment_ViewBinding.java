/*
 * Connects three controls in the email verification layout to the fragment: the help link to
 * onClickUnderlinedMessage, the open-mail button to onOpenMailsClick and the resend button to
 * onResendButtonClicked. Each uses a debouncing listener that drops taps in quick succession. Each
 * lookup throws if its id is missing from the bound view. The local view variable is reused for
 * every lookup, and unbind releases nothing.
 */
package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailVerifFragment_ViewBinding implements Unbinder {
    public EmailVerifFragment_ViewBinding(final EmailVerifFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, 2131362754, "method 'onClickUnderlinedMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUnderlinedMessage();
            }
        });
        view = Utils.findRequiredView(source, 2131361939, "method 'onOpenMailsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOpenMailsClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362490, "method 'onResendButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onResendButtonClicked();
            }
        });
    }
    @Override
    public void unbind() {
    }
}
