package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

/**
 * Follows the sending of the identity (PATCH /identity): once it is saved the sign-up goes on to
 * its next step, the choice of the mode when none is chosen yet; a document number already used
 * by another identity is told as such.
 */
public final class SummaryStateObserver implements Observer<LoadingState> {
    /** The states the sending posts besides loading: saved, and the number already used. */
    public static final int SAVED = 100;
    public static final int ID_NUMBER_ALREADY_USED = 10;

    public final IdentitySummaryFragment fragment;
    public final IdentitySummaryViewModel viewModel;

    public SummaryStateObserver(IdentitySummaryFragment fragment, IdentitySummaryViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(LoadingState state) {
        if (state == null) {
            return;
        }
        if (state.status == LoadingState.LOADING && state.error == null) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        try {
            if (state.status == SAVED && viewModel.session.identityData == null) {
                // IdentitySummaryCallbacks leads to the mode choice.
                viewModel.verificationEvent.setValue(Response.success());
            } else if (state.status == SAVED) {
                NavigationHelper.routeToNextStep(fragment.requireActivity(), viewModel, false);
            } else if (state.status == ID_NUMBER_ALREADY_USED) {
                new UnknownErrorDialog(fragment.requireContext(),
                        new fr.mivaro.idn.core.errors.UnknownError(fragment.getString(R.string.id_number_already_used))).show();
            } else {
                throw state.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) state.error : new fr.mivaro.idn.core.errors.UnknownError();
            }
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            new UnknownErrorDialog(fragment.requireContext(), e).show();
        }
    }
}
