/*
 * Handles the outcome of the summary page's identity check. The primary action clears the fragment
 * back stack and moves to ID verification mode selection. Error code 16 goes to activation code
 * input, and other errors fall back to ViewErrorHandler.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

/**
 * Follows the PVID identity check of the summary page.
 */
public final class IdentitySummaryCallbacks extends ViewErrorHandler {
    public final IdentitySummaryFragment navigator;

    @Override
    public final void onPrimaryAction(Response response) {
        BaseFragment2 baseFragment = this.navigator;
        // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry, so the next
        // step starts on an empty back stack.
        baseFragment.requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        baseFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, false);
    }

    @Override
    public final void onError(Response response) {
        // Code 16 skips the parent's error handling entirely.
        if (response.code == 16) {
            this.navigator.navigateTo(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT, false);
            return;
        }

        super.onError(response);
    }

    /**
     * navigator drives the navigation in this class; baseFragment and viewModel go only to the
     * parent.
     */
    public IdentitySummaryCallbacks(IdentitySummaryFragment navigator, BaseFragment2 baseFragment, IdentitySummaryViewModel viewModel) {
        super(baseFragment, viewModel);
        this.navigator = navigator;
    }
}
