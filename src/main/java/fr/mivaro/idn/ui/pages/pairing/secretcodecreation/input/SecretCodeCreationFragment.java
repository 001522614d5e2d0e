package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.core.errors.SecretCodeConfirmationDoesNotMatchError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.dialogs.bottom.CreateSecretCodeErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.firstpairingcongrats.FirstPairingCongratsDialog;

import unnamed.BaseFragment;
import unnamed.LoadingState;
import unnamed.NavigationHelper;
import unnamed.PairingStep;
import unnamed.SecretCodeCreationController;
import unnamed.SecretCodeTracker;

/**
 * The secret code input: the code is typed, checked against the rules, typed again, then saved.
 * Back from the confirmation returns to the first input.
 */
public class SecretCodeCreationFragment extends BaseFragment {
    public SecretCodeCreationInputViewModel viewModel;
    public SecretCodeCreationInputView inputView;
    public SecretCodeTracker analytics;

    public final OnBackPressedCallback backHandler = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            setEnabled(false);
            inputView.setStep(SecretCodeCreationInputView.Step.DEFINE);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inputView = new SecretCodeCreationInputView(requireContext());
        inputView.host = new SecretCodeCreationController(this);
        return inputView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SecretCodeCreationInputViewModel.class);
        analytics = new SecretCodeTracker(viewModel.pairingRepository.pairingStore.pairingStep);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backHandler);
        viewModel.saveState.observe(getViewLifecycleOwner(), this::onSaveState);
    }

    private void onSaveState(LoadingState state) {
        if (state.status == LoadingState.SUCCESS) {
            // The first pairing is celebrated before the next step; the other pairings go on at once.
            if (analytics.pairingMode == PairingStep.FIRST_PAIRING) {
                FirstPairingCongratsDialog dialog = new FirstPairingCongratsDialog(requireActivity(),
                        viewModel.accountRepository.registrationForm.identity.firstName);
                dialog.setOnDismissListener(d -> routeToNextStep());
                dialog.show();
            } else {
                routeToNextStep();
            }
        } else if (state.error instanceof SecretCodeConfirmationDoesNotMatchError) {
            backHandler.setEnabled(false);
            inputView.setStep(SecretCodeCreationInputView.Step.DEFINE);
            showErrorDialog(CreateSecretCodeErrorDialog.SecretCodeError.SecretCodeConfirmationDoesNotMatch);
        } else if (state.error != null) {
            UnknownError error = state.error instanceof UnknownError ? (UnknownError) state.error : new UnknownError();
            new UnknownErrorDialog(requireContext(), error).show();
        }
    }

    private void routeToNextStep() {
        try {
            NavigationHelper.routeToNextStep(requireActivity(), viewModel, false);
        } catch (UnknownError e) {
            new UnknownErrorDialog(requireContext(), e).show();
        }
    }

    public void showErrorDialog(CreateSecretCodeErrorDialog.SecretCodeError error) {
        new CreateSecretCodeErrorDialog(requireActivity(), error, analytics.pairingMode).show();
    }
}
