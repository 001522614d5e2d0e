/*
 * Connects the continue control in the SMS intro layout to onClickContinueButton through a
 * debouncing listener, which drops taps that come in quick succession. The lookup throws when the
 * id is missing from the bound view; unbind releases nothing.
 */
package fr.mivaro.idn.ui.pages.repairing.smsotp.intro;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsOtpIntroFragment_ViewBinding implements Unbinder {
    public SmsOtpIntroFragment_ViewBinding(final SmsOtpIntroFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, 2131361949, "method 'onClickContinueButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickContinueButton();
            }
        });
    }
    @Override
    public void unbind() {
    }
}
