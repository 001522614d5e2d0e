package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;

/**
 * A refused SMS code: a wrong code is cleared and the input flagged, so it can be typed again; any
 * other failure is told in the error dialog.
 */
public final class OtpErrorObserver implements Observer<Response> {
    public final SmsOtpInputFragment screen;
    public final BaseFragment2 parent;
    public final SmsOtpInputViewModel viewModel;

    public OtpErrorObserver(SmsOtpInputFragment screen, BaseFragment2 parent, SmsOtpInputViewModel viewModel) {
        this.screen = screen;
        this.parent = parent;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response.error instanceof SmsOtpInvalidError) {
            screen.clearInput();
            ((HiddenCodeInput) screen.binding.views.codeInput).setState(CodeInput.State.ERROR_INVALID);
            return;
        }
        UnknownError error = response.error instanceof UnknownError ? (UnknownError) response.error : new UnknownError();
        new UnknownErrorDialog(parent.requireContext(), error).show();
    }
}
