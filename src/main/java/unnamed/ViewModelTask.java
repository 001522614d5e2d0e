package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroViewModel;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Runs one of several small tasks on the payload, chosen by the kind.
 */
public final class ViewModelTask implements Runnable {

    /**
     * Selects the branch in run; any value outside 2 to 10 falls through to the default branch.
     */
    public final int kind;
    /**
     * Must be of the type that the chosen kind's branch casts it to, or run throws
     * ClassCastException.
     */
    public final Object payload;

    public ViewModelTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every branch casts the payload first, so a kind and payload that do not match fail
        // before any work is done.
        switch (kind) {
            case 2: {
                ((StateTarget) payload).setState(2);
                break;
            }
            case 3: {
                Activity activity = (Activity) payload;
                // The scan timed out: result code 0 together with TIMEOUT set to true tells the
                // caller that the scan ended by timing out rather than with a scanned value.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                activity.setResult(0, intent);
                activity.finish();
                break;
            }
            case 4: {
                SwitchPresenter self = (SwitchPresenter) payload;
                self.refresh();
                break;
            }
            case 5: {
                AuthResultHandler self = (AuthResultHandler) payload;
                Fragment fragment = self.fragment;
                fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel viewModel = self.viewModel;
                try {
                    // Queues a UI update on the main thread before execute runs on the current
                    // thread. requireActivity throws if the fragment is not attached.
                    fragment.requireActivity().runOnUiThread(new SwitchRunnable(5, self));
                    viewModel.execute();
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(10, self));
                    // A null message, or any message other than "LTA-01", also gets the error
                    // runnable; "LTA-01" gets only the dispatch runnable.
                    if (e.message == null || !e.message.equals("LTA-01")) {
                        fragment.requireActivity().runOnUiThread(new ErrorRunnable(1, self, e));
                    }
                }
                break;
            }
            case 6: {
                // Sends the code by SMS; introState tells the screen how it went.
                ((SmsOtpIntroViewModel) payload).sendOtp();
                break;
            }
            case 7: {
                EmailVerifViewModel self = (EmailVerifViewModel) payload;
                // Starts a fresh thread on every run and keeps no reference to it, so nothing here
                // can join or interrupt it.
                new Thread(self::checkEmailVerified).start();
                break;
            }
            case 8: {
                PvidErrorViewModel self = (PvidErrorViewModel) payload;
                try {
                    // The video proofing ended without success: the status is always sent as
                    // "failed_or_aborted", with no identity.
                    self.pvidService.submitDecision(self.accountRepository.registrationForm.seresId, "failed_or_aborted", null);
                    self.errorEvent.post(Response.success());
                } catch (ActivationTokenNotAuthorizedError e) {
                    // Code 16 is the Response posted when the activation token is not authorized.
                    self.errorEvent.post(new Response(16));
                } catch (Exception e) {
                    self.errorEvent.post(Response.failure(e));
                }
                break;
            }
            case 9: {
                // The result is kept in the sign-up session before it goes out on linkEvent.
                ((PvidPendingLinkViewModel) payload).sendLink();
                break;
            }
            case 10: {
                // Every run posts exactly one result on verifStateEvent.
                ((IdVerifModeSelectionViewModel) payload).loadVerificationConfig();
                break;
            }
            default: {
                ((PostOfficeSearchView) payload).bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                break;
            }
        }
    }
}
