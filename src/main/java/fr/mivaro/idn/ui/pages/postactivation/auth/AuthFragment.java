/*
 * Drives the screen where the user answers an authentication request by entering a secret code,
 * refusing the request or asking for a new code. On view creation it binds the clicks, gets the
 * AuthViewModel and observes its session's authState. It also sets the subtitle from the request's
 * auth type and hands each entered code to the view model on a new thread. onAuthState turns each
 * ActionResult that arrives into a dialog, and most of those dialogs end the activity through
 * finishWithResult. The back press calls refuse on the view model with true, and the reject button
 * calls it with false.
 */
package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderPrimary;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.dialogs.bottom.AuthRequestExpiredErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthTooManyFailedAttemptsErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthWrongSecretCodeErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted.AuthSuccessfullyAcceptedDialog;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyrejected.AuthSuccessfullyRejectedDialog;
import fr.mivaro.idn.ui.dialogs.bottom.NewSecretCodeDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

import unnamed.ActionResult;
import unnamed.AuthType;
import unnamed.BackCallback;
import unnamed.DateSelectionTracker;
import androidx.fragment.app.FragmentActivity;
import unnamed.PrimaryHeaderFragment;

public class AuthFragment extends PrimaryHeaderFragment {

    /**
     * Reports the screen display and each button gesture of this fragment.
     */
    public DateSelectionTracker tracker = new DateSelectionTracker(5);

    /**
     * Created in onCreateView and returned as the root view; the fragment sets its subtitle,
     * clears its code input and assigns its code listener.
     */
    public AuthView authView;
    /**
     * Set in onViewCreated. The back callback, the click handlers and the code listener all read
     * it, so they assume the view has been created.
     */
    public AuthViewModel viewModel;

    /**
     * Enabled from the start, so while this fragment is active it takes the back press and turns
     * it into a refusal flagged true instead of the default back handling.
     */
    public BackCallback backCallback = new BackCallback(true) {
        @Override
        public void handleBack() {
            viewModel.refuse(true);
        }
    };

    @OnClick(R.id.code_forgotten)
    public void onClickCodeForgotten() {
        tracker.trackGesture("Code_oublie");
        // The dialog receives the view model; the blocked-code dialog in onAuthState opens this
        // same dialog.
        new NewSecretCodeDialog(requireActivity(), viewModel).show();
    }

    @OnClick(R.id.reject_button)
    public void onClickReject() {
        tracker.trackGesture("Je_refuse");
        viewModel.refuse(false);
    }

    // ================================
    // View creation and configuration
    // ================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AuthView builds its own layout, so no inflation happens here.
        authView = new AuthView(requireContext());
        return authView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the click handlers against authView, the view this fragment returned.
        ButterKnife.bind(this, authView);

        tracker.trackScreen();
        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume for a recreated view.
        viewModel.session
                .authState
                .observe(
                        getViewLifecycleOwner(),
                        this::onAuthState
                );

        AuthType authMode = viewModel.session
                .request
                .authType;

        // Only CLASSIC requests get the plain subtitle; any other auth type gets the biometric
        // one.
        int subtitle = authMode == AuthType.CLASSIC ?
                R.string.auth_subtitle :
                R.string.auth_biometric_subtitle;
        authView.subtitleView.setText(subtitle);
        // Each submitted code starts a new thread that calls accept, which keeps that call off the
        // UI thread.
        authView.listener = code -> new Thread(() -> viewModel.accept(code)).start();
    }

    @Override
    public void configureHeader(HeaderPrimary headerPrimary) {
        headerPrimary.endButton.setImageResource(R.drawable.menu_icon_ic);
        // The header button goes through onBackPressed, so it reaches backCallback and refuses the
        // request just like the system back press.
        headerPrimary.setListener(v -> requireActivity().onBackPressed());
    }

    /**
     * Sets the activity result before finishing so the caller receives it. Callers pass RESULT_OK
     * after an answer and RESULT_CANCELED after an expiry.
     */
    public void finishWithResult(int result) {
        FragmentActivity activity = requireActivity();
        activity.setResult(result);
        activity.finish();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * An expired request is told in a dialog that closes the screen; an answer is told in its result
     * sheet, which closes the screen (an accepted one leaves for the service from its button); a
     * wrong code is told with the attempts left (none left: the code is blocked); any other failure
     * is shown in the error dialog.
     */
    private void onAuthState(ActionResult state) {
        switch (state.status) {
            case EXPIRED:
                AuthRequestExpiredErrorDialog dialog = new AuthRequestExpiredErrorDialog(requireContext());
                dialog.primaryClickListener = v -> finishWithResult(Activity.RESULT_CANCELED);
                dialog.show();
                break;
            case SUCCESS_ACCEPTED:
                // The accepted sheet's button leaves for the service; closing the sheet only ends
                // this screen.
                AuthSuccessfullyAcceptedDialog accepted = new AuthSuccessfullyAcceptedDialog(requireActivity());
                accepted.setOnDismissListener(d -> finishWithResult(Activity.RESULT_OK));
                accepted.show();
                break;
            case SUCCESS_REJECTED:
                AuthSuccessfullyRejectedDialog rejected = new AuthSuccessfullyRejectedDialog(requireContext());
                rejected.setOnDismissListener(d -> finishWithResult(Activity.RESULT_OK));
                rejected.show();
                break;
            case ERROR_WRONG_SECRET_CODE:
                // Clears the typed code first, so the next attempt starts empty whichever dialog
                // follows.
                authView.secretCodeInput.setValue("");
                // code carries the attempts left: a value of 2 shows the wrong-code dialog with 2,
                // while null, 0 or a negative value shows the blocked dialog.
                if (state.code != null && state.code > 0) {
                    AuthWrongSecretCodeErrorDialog wrongCode = new AuthWrongSecretCodeErrorDialog(requireActivity(), state.code);
                    wrongCode.tertiaryClickListener = v -> onClickCodeForgotten();
                    wrongCode.show();
                } else {
                    AuthTooManyFailedAttemptsErrorDialog blocked = new AuthTooManyFailedAttemptsErrorDialog(requireActivity());
                    blocked.primaryClickListener = v -> {
                        // Dismisses the blocked dialog before opening the new-code dialog so the
                        // two sheets are not stacked.
                        blocked.dismiss();
                        new NewSecretCodeDialog(requireActivity(), viewModel).show();
                    };
                    blocked.show();
                }
                break;
            case ERROR_UNKNOWN:
                // Falls back to a new UnknownError when the state carries none, so the dialog
                // always gets an error to show.
                new UnknownErrorDialog(requireContext(), state.error != null ? state.error : new UnknownError()).show();
                break;
            // Other statuses leave the screen unchanged.
            default:
                break;
        }
    }
}
