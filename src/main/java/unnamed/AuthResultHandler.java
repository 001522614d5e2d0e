/*
 * Observes authentication results and turns each status into UI: loading state, error dialogs, a
 * vibration and retry, or finishing the host activity with a result code. onChanged branches on
 * the status ordinal and reads the attempt count or error carried in the ActionResult. It uses the
 * fragment for loading and navigation, and the view model for the accepted flag, the active state
 * and the session. Open dialogs are dismissed before some new ones are shown, and finishing always
 * clears the session after the activity is told to finish.
 */
package unnamed;

import android.content.Intent;
import android.os.Vibrator;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.AuthRequestExpiredErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthTooManyFailedAttemptsErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthWrongSecretCodeErrorDialog;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthView;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

public final class AuthResultHandler implements Observer<Object> {
    public final BaseFragment2 fragment;
    public final AuthViewModel viewModel;
    public final AuthContext authConfig;
    public final AuthView binding;

    /**
     * Dialogs are kept in fields so dismissDialogs can close whatever this handler showed; each
     * new dialog replaces firstDialog.
     */
    public BaseDialog firstDialog;
    public ForgotCodeDialog secondDialog;
    public BaseDialog thirdDialog;

    public AuthResultHandler(BaseFragment2 fragment, AuthView binding, AuthViewModel viewModel) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.binding = binding;
        this.authConfig = viewModel.buildAuthInfo();
    }

    public final void dismissDialogs() {
        // When the fragment supports it, pending work on the screen is cancelled before the
        // dialogs are closed.
        if (fragment instanceof CancellableScreen) {
            ((CancellableScreen) fragment).cancelPending();
        }
        if (firstDialog != null) {
            firstDialog.dismiss();
        }
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        if (thirdDialog != null) {
            thirdDialog.dismiss();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        ActionResult actionResult = (ActionResult) obj;
        int ordinal = actionResult.status.ordinal();
        boolean accepted = true;
        // Ordinal 6 finishes with result 11, and 7 finishes with 13 or 12 depending on
        // viewModel.accepted. Ordinal 9 vibrates and retries, and 1 through 5 go to the switch;
        // any other ordinal does nothing.
        if (ordinal != 6) {
            if (ordinal != 7) {
                if (ordinal != 9) {
                    switch (ordinal) {
                        case 1:
                            dismissDialogs();
                            // The follow-up work runs on a new thread, outside the observer's
                            // callback.
                            new Thread(new ViewModelTask(5, this)).start();
                            return;
                        case 2:
                            dismissDialogs();
                            fragment.hideLoading();
                            AuthRequestExpiredErrorDialog requestDialog = new AuthRequestExpiredErrorDialog(fragment.requireContext());
                            firstDialog = requestDialog;
                            requestDialog.primaryClickListener = new ClickListener(16, this);
                            firstDialog.show();
                            return;
                        case 3:
                            fragment.showLoading();
                            return;
                        case 4:
                            fragment.hideLoading();
                            AuthView codeBinding = binding;
                            if (codeBinding != null) {
                                // The typed secret code is cleared so the next attempt starts
                                // empty.
                                codeBinding.secretCodeInput.setValue("");
                            }
                            Integer attempts = actionResult.code;
                            // Example: a code of 2 shows the wrong-code dialog with 2. A code of 0
                            // or below blocks the user, deactivates the view model and stops
                            // observing authState, so later results no longer reach this handler.
                            if (attempts.intValue() <= 0) {
                                viewModel.setActive(false);
                                AuthTooManyFailedAttemptsErrorDialog blockedDialog = new AuthTooManyFailedAttemptsErrorDialog(fragment.requireActivity());
                                firstDialog = blockedDialog;
                                blockedDialog.primaryClickListener = new ContactClickListener(13, this);
                                firstDialog.show();
                                viewModel.session.authState.removeObserver(this);
                                return;
                            } else {
                                AuthWrongSecretCodeErrorDialog wrongCodeDialog = new AuthWrongSecretCodeErrorDialog(fragment.requireActivity(), attempts);
                                firstDialog = wrongCodeDialog;
                                // Its "code forgotten" button opens the forgotten code dialog.
                                wrongCodeDialog.tertiaryClickListener = new ClickHandler3(15, this);
                                firstDialog.show();
                                return;
                            }
                        case 5:
                            fragment.hideLoading();
                            AuthView errorBinding = binding;
                            if (errorBinding != null) {
                                errorBinding.secretCodeInput.setValue("");
                            }
                            PvidNavigator.showUnknownError(fragment.requireActivity(), actionResult.error);
                            return;
                        default:
                            return;
                    }
                }
                BaseFragment2 hostFragment = fragment;
                hostFragment.hideLoading();
                // The device vibrates for 500 ms. Authentication then restarts in place, or the
                // flow goes back to the auth request step when the host is not an AuthFragment.
                Vibrator vibrator = (Vibrator) hostFragment.requireContext().getSystemService("vibrator");
                viewModel.getClass();
                vibrator.vibrate(500L);
                BaseFragment2 targetFragment = fragment;
                if (targetFragment instanceof AuthFragment) {
                    ((AuthFragment) targetFragment).startAuthentication();
                    return;
                } else {
                    targetFragment.navigateTo(NavigableActivity.StepType.POST_ACTIVATION_AUTH_REQUEST, false);
                    return;
                }
            }
            fragment.hideLoading();
            AuthViewModel authViewModel = viewModel;
            // The flag only chooses between results 13 and 12; loading is hidden either way.
            if (!authViewModel.accepted) {
                accepted = false;
            }
            if (accepted) {
                finishWithResult(13);
                return;
            } else {
                finishWithResult(12);
                return;
            }
        }
        fragment.hideLoading();
        finishWithResult(11);
    }

    public final void finishWithResult(int i) {
        // The request label is returned under auth_request_meta_name. The session is cleared only
        // after the activity result is set and finish is requested.
        Intent intent = new Intent();
        AuthViewModel authViewModel = viewModel;
        authViewModel.buildAuthInfo();
        intent.putExtra("auth_request_meta_name", authViewModel.buildAuthInfo().label);
        BaseFragment2 hostFragment = fragment;
        hostFragment.requireActivity().setResult(i, intent);
        hostFragment.requireActivity().finish();
        authViewModel.session.clear();
    }
}
