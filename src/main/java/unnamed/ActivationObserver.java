package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

/**
 * Follows the loading of the identity verified by video (PVID) and shows it on the summary.
 */
public final class ActivationObserver implements Observer<LoadingState> {
    /** The state the loading posts once the identity is read. */
    public static final int DONE = 100;

    public final IdentitySummaryFragment summaryFragment;
    public final BaseFragment fragment;
    public final IdentitySummaryViewModel viewModel;

    public ActivationObserver(IdentitySummaryFragment summaryFragment, BaseFragment fragment, IdentitySummaryViewModel viewModel) {
        this.summaryFragment = summaryFragment;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(LoadingState state) {
        if (state == null) {
            return;
        }
        switch (state.status) {
            case LoadingState.LOADING:
                fragment.showLoading();
                return;
            case DONE:
                fragment.hideLoading();
                ((IdentityBinding) summaryFragment.binding.binding).summaryBody.setView(viewModel.session.pvidIdentity);
                return;
            default:
                fragment.hideLoading();
                new UnknownErrorDialog(fragment.requireContext(), state.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) state.error : null).show();
        }
    }
}
