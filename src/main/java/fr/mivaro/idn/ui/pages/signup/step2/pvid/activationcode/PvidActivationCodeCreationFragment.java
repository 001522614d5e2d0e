package fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

import unnamed.ActivationCodeKeepDialog;
import unnamed.ConfirmationFragment;
import unnamed.IntClickListener;
import unnamed.LoadingState;
import unnamed.NavigableActivity;
import unnamed.ProgressStep;
import unnamed.ViewModelFactory;

/**
 * Before the video check (PVID), the user chooses the activation code that will pair the app once
 * the identity is verified. The code is confirmed in a dialog, then created for the user.
 */
public class PvidActivationCodeCreationFragment extends ConfirmationFragment {
    public PvidActivationCodeCreationViewModel viewModel;
    public HiddenCodeInput codeInput;
    public Button confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pvid_activation_code_creation, container, false);
        codeInput = view.findViewById(R.id.pvid_activation_code_input);
        confirmButton = view.findViewById(R.id.pvid_activation_code_confirm);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelFactory(this).get(PvidActivationCodeCreationViewModel.class);
        // The button is offered once every character of the code is typed.
        codeInput.setOnCodeCompletedListener(input -> confirmButton.setEnabled(true));
        codeInput.setOnCodeChangedListener(input -> confirmButton.setEnabled(false));
        confirmButton.setOnClickListener(new IntClickListener(23, this));
        viewModel.creationState.observe(getViewLifecycleOwner(), this::onCreationState);
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(ProgressStep.PVID_ACTIVATION_CODE_CREATION.getProgress());
    }

    /** The code is not created yet: the user is first asked to keep it. */
    @Override
    public void onConfirmClicked() {
        new ActivationCodeKeepDialog(this).show();
    }

    public void onCreationState(LoadingState state) {
        if (state == null) {
            return;
        }
        switch (state.status) {
            case LoadingState.LOADING:
                showLoading();
                return;
            case LoadingState.SUCCESS:
                hideLoading();
                navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_PVID_PENDING_LINK, true);
                return;
            default:
                hideLoading();
                if (state.error instanceof ActivationCodeInvalidError) {
                    // A code the backend refuses is typed again.
                    codeInput.setValue("");
                    codeInput.startShakeAnimation();
                    confirmButton.setEnabled(false);
                    return;
                }
                new UnknownErrorDialog(requireContext(), state.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) state.error : null).show();
        }
    }
}
