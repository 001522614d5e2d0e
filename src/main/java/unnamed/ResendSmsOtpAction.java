/*
 * Handles a successful SMS OTP resend: it clears the fragment's input and shows a long Snackbar
 * with a fixed confirmation message on the fragment's binding view.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;

public final class ResendSmsOtpAction extends ViewModelPresenter {
    public final SmsOtpInputFragment presenter;

    @Override
    public final void handleSuccess(Response response) {
        SmsOtpInputFragment fragment = this.presenter;
        fragment.clearInput();
        String message = "Un SMS vous a été renvoyé !";
        Snackbar.make(fragment.binding, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The parent fragment and view model go to the superclass, while the OTP fragment is kept for
     * clearing input and showing the Snackbar.
     */
    public ResendSmsOtpAction(SmsOtpInputFragment fragment, BaseFragment2 parent, SmsOtpInputViewModel model) {
        super(parent, model);
        this.presenter = fragment;
    }
}
