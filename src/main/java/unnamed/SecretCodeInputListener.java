/*
 * Handles a completed secret-code entry in two steps, driven by the setup view's state. In the
 * DEFINE state the code is validated: a valid one moves the view to CONFIRM and records that
 * confirmation started, while a code of four successive digits or one digit four times shows its
 * error dialog and clears the input. In any other state a result of 0 is posted, and the input's
 * current value and the completed code are submitted together, with a CallbackAdapter on the view
 * model taking the outcome.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import fr.mivaro.idn.core.errors.SecretCodeIs4SuccessiveNumbersError;
import fr.mivaro.idn.core.errors.SecretCodeIs4TimesTheSameNumberError;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.SecretCodeErrorDialog;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

public final class SecretCodeInputListener extends SecretCodeInput.KeyHandler {
    public final SecretCodeSetupView presenter;

    @Override
    public final void onCodeComplete(final String s) {
        final SecretCodeSetupView presenter = this.presenter;
        final SecretCodeSetupView.Listener listener = presenter.listener;
        final SecretCodeSetupView.State state = presenter.state;
        // The listener must be a ListenerWrapper whose host is the fragment; anything else fails
        // this cast.
        final SecretCodeCreationFragment fragment = (SecretCodeCreationFragment)((ListenerWrapper)listener).host;
        final int id = SecretCodeCreationFragment.ID;
        // A null host throws NullPointerException here, since that is what throw null does.
        if (fragment == null) {
            throw null;
        }
        if (state == SecretCodeSetupView.State.DEFINE) {
            try {
                fragment.viewModel.validateSecretCode(s);
                fragment.setupView.setState(SecretCodeSetupView.State.CONFIRM);
                final PairingSecretStrategy c = fragment.strategy;
                AnalyticsTracker.trackViewWithChapter2(c.getConfirmationCodeKey(), c.getTitle(), "code_secret");
                fragment.creationState.confirmationStarted = true;
            }
            catch (SecretCodeIs4SuccessiveNumbersError e) {
                fragment.showErrorDialog(SecretCodeErrorDialog.SecretCodeError.SecretCodeIs4SuccessiveNumbers);
                ((SecretCodeInput) fragment.setupView.binding.codeInput).setValue("");
                ((SecretCodeInput) fragment.setupView.binding.codeInput).setError(true);
            }
            catch (SecretCodeIs4TimesTheSameNumberError e) {
                fragment.showErrorDialog(SecretCodeErrorDialog.SecretCodeError.SecretCodeIs4TimesTheSameNumber);
                ((SecretCodeInput) fragment.setupView.binding.codeInput).setValue("");
                ((SecretCodeInput) fragment.setupView.binding.codeInput).setError(true);
            }
            return;
        }
        final String value = ((SecretCodeInput) fragment.setupView.binding.codeInput).getValue();
        final SecretCodeCreationInputViewModel viewModel = fragment.viewModel;
        viewModel.secretCodeResult.post(new ActionResult(0));
        FirebaseMessaging.c().e().d(new SecretCodeSubmission(viewModel, value, s)).q(new CallbackAdapter(15, viewModel));
    }

    public SecretCodeInputListener(final SecretCodeSetupView presenter, final SecretCodeInput input) {
        super(input);
        this.presenter = presenter;
    }
}
