/*
 * Drives the secret-code screen for an authentication request. The user types a code on
 * AuthInputView or taps reject, and the request goes to AuthInputViewModel. Its AuthState changes
 * come back through one observer, which shows or hides a progress dialog and reacts to each
 * outcome. Accepted or rejected QR-code requests finish the host activity with a result code,
 * while other requests move to a success screen. Wrong codes, expiry and unknown errors show a
 * dialog.
 */
package fr.mivaro.idn.v3.ui.modules.auth.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.v3.ui.dialogs.bottom.AuthRequestExpiredErrorDialog;
import fr.mivaro.idn.v3.ui.dialogs.bottom.AuthTooManyFailedAttemptsErrorDialog;
import fr.mivaro.idn.v3.ui.dialogs.bottom.AuthWrongSecretCodeErrorDialog;

import util.auth.AuthRequest;
import util.auth.AuthState;
import util.base.BaseActivity;
import util.base.BaseFragment;
import util.common.FlowType;

public class AuthInputFragment extends BaseFragment {

    private final AuthInputPresenter presenter = new AuthInputPresenter();

    private AuthInputView inputView;
    private AuthInputViewModel viewModel;

    /**
     * Sets the result before finishing, so the activity that started this one receives resultCode,
     * with no data Intent.
     */
    private void finishWithResult(int resultCode) {
        requireActivity().setResult(resultCode);
        requireActivity().finish();
    }

    // Called when the auth request is accepted by entering the correct secret code in this screen.
    private void onAccepted() {
        // If QR code type, we finish this screen with a result.
        // Else, we go to success screen
        if (viewModel.getRequestType() == AuthRequest.Type.QR_CODE) {
            // Accepted QR-code requests end here with result code 11 and get no success screen.
            finishWithResult(11);
        } else {
            openScreen(BaseActivity.Screen.AUTH_SUCCESSFULLY_ACCEPTED, false);
        }
    }

    // Called when the auth request is rejected by clicking the "Reject" button.
    private void onRejected() {
        // If QR code type, we finish this screen with a result.
        // Else, we go to the rejection success screen
        if (viewModel.getRequestType() == AuthRequest.Type.QR_CODE) {
            // Rejected QR-code requests return result code 12, unlike the 11 used on acceptance.
            finishWithResult(12);
        } else {
            openScreen(BaseActivity.Screen.AUTH_SUCCESSFULLY_REJECTED, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so inflater and container go unused; AuthInputView inflates
        // its own layout.
        inputView = new AuthInputView(requireContext());
        return inputView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Wires btnForgotCode and btnReject inside inputView to the @OnClick methods,
        // independently of the state observer.
        ButterKnife.bind(this, inputView);
        // Must run before bindView, which reads viewModel; in the reverse order viewModel would
        // still be null.
        observeResults();
        bindView();
    }

    @OnClick(R.id.btnForgotCode)
    void onClickCodeForgotten() {
        presenter.onForgotCodeClicked();
        openForgotCodeScreen();
    }

    @OnClick(R.id.btnReject)
    void onClickReject() {
        presenter.onRejectClicked();
        // The outcome is not handled here; it arrives as a state change that the observer turns
        // into onRejected or an error dialog.
        viewModel.reject();
    }

    private void bindView() {
        inputView.setAuthRequestType(viewModel.getRequestType());
        inputView.setListener(code -> {
            viewModel.submitCode(code);
        });
    }

    private void observeResults() {
        // Scoping to this fragment keeps the same view model and its state across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(AuthInputViewModel.class);
        // One progress dialog per view; every listed status except ACCEPTING_OR_REJECTING
        // dismisses it, and unlisted statuses do nothing.
        AlertDialog loadingDialog = DialogFactory.createProgressDialog(requireActivity());
        // Tied to the view lifecycle, so it detaches when the view is destroyed; as an anonymous
        // class, not a lambda, its this is the observer, which lets it remove itself below.
        viewModel.getState().observe(getViewLifecycleOwner(), new Observer<AuthState>() {
            @Override
            public void onChanged(AuthState state) {
                switch (state.status) {
                    case ACCEPTING_OR_REJECTING:
                        loadingDialog.show();
                        break;

                    case SUCCESS_ACCEPTED:
                        // If secret code is accepted
                        loadingDialog.dismiss();
                        onAccepted();
                        break;

                    case SUCCESS_REJECTED:
                        // If 'Non reconnu' button is clicked
                        loadingDialog.dismiss();
                        onRejected();
                        break;


                    // If secret code is not matching
                    case ERROR_WRONG_SECRET_CODE:
                        loadingDialog.dismiss();

                        // Clear code input
                        inputView.clearInput();

                        // Remaining attemps > 0
                        if (state.attemptsLeft > 0) {
                            // With attemptsLeft of 2, for example, the dialog shows that count and
                            // the user may retry; its tertiary button opens the forgot-code flow.
                            AuthWrongSecretCodeErrorDialog dialog =
                                    new AuthWrongSecretCodeErrorDialog(
                                            requireContext(),
                                            state.attemptsLeft);
                            // Button behaviour
                            dialog.setTertiaryClickListener(v -> onForgotCodeDialogClicked(v));
                            dialog.show();
                        } else {
                            // Remaining attemps == 0 --> display error
                            AuthTooManyFailedAttemptsErrorDialog dialog =
                                    new AuthTooManyFailedAttemptsErrorDialog(
                                            requireContext());
                            // Button behaviour
                            dialog.setPrimaryClickListener(v -> onTooManyAttemptsDismissed(v));
                            // Reached when attemptsLeft is zero or below; the observer then
                            // removes itself, so later states no longer change this screen, while
                            // the forgot-code button still works.
                            dialog.show();

                            // Disable any further behaviour except "code oublie"
                            viewModel.getState().removeObserver(this);
                        }
                        break;

                    case EXPIRED:
                        loadingDialog.dismiss();

                        // Expiry leaves the typed code in place; dismissing the dialog ends the
                        // host activity without a result code.
                        AuthRequestExpiredErrorDialog dialog = new AuthRequestExpiredErrorDialog(
                                requireContext());
                        dialog.setPrimaryClickListener(v -> onExpiredDismissed(v));
                        dialog.show();

                        break;

                    case ERROR_UNKNOWN:
                        loadingDialog.dismiss();

                        // Clear code input
                        inputView.clearInput();

                        // Runs after the input is cleared, as on a wrong code.
                        showError();
                        break;
                }
            }


            private void onForgotCodeDialogClicked(View v) {
                openForgotCodeScreen();
            }

            private void onTooManyAttemptsDismissed(View v) {
                // Starts the forgot-code flow, then finishes the host activity, whose observer no
                // longer reacts.
                openForgotCodeScreen();
                requireActivity().finish();
            }

            private void onExpiredDismissed(View v) {
                requireActivity().finish();
            }
        });
    }

    void openForgotCodeScreen() {
        // Shared by the forgot-code button, the wrong-code dialog and the too-many-attempts
        // dialog.
        Navigator.openFlow(requireActivity(), FlowType.FORGOT_SECURITY_CODE, false);
    }
}
