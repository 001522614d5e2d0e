package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.R;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.IdVerifModeCard;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Shows the verification modes once loaded: each card is enabled when its mode can be chosen, and
 * the warning tells when some cannot. A failed load shows the error dialog.
 */
public class ModesObserver implements Observer<Response> {
    public final ModeSelectionFragment fragment;
    public final IdVerifModeSelectionViewModel viewModel;

    public ModesObserver(ModeSelectionFragment fragment, ModeSelectionFragment host, IdVerifModeSelectionViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null || response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status != Response.Status.SUCCESS) {
            showError(fragment, response);
            return;
        }
        if (viewModel.modeConfig == null) {
            viewModel.modeConfig = new ModeConfig();
        }
        viewModel.modeConfig.config = (VerificationConfig) response.data;
        boolean all = true;
        for (VerificationMode mode : VerificationMode.values()) {
            boolean available = viewModel.isAvailable(mode);
            all &= available;
            cardOf(fragment.binding, mode).setAvailable(available);
        }
        fragment.requireView().findViewById(R.id.warning).setVisibility(all ? View.GONE : View.VISIBLE);
    }

    /** The card of a mode, in the order of VerificationModeMap. */
    public static IdVerifModeCard cardOf(IdVerifModeBinding binding, VerificationMode mode) {
        switch (VerificationModeMap.modes[mode.ordinal()]) {
            case 1:
                return (IdVerifModeCard) binding.firstModeCard;
            case 2:
                return (IdVerifModeCard) binding.secondModeCard;
            case 3:
                return (IdVerifModeCard) binding.thirdModeCard;
            default:
                return (IdVerifModeCard) binding.fourthModeCard;
        }
    }

    /** The error dialog, with the error when the backend named one. */
    public static void showError(androidx.fragment.app.Fragment fragment, Response response) {
        UnknownError error = response.error instanceof UnknownError ? (UnknownError) response.error : null;
        new UnknownErrorDialog(fragment.requireContext(), error).show();
    }
}
