package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

public final class IdentitySummaryCallbacks extends ViewErrorHandler {
    public final IdentitySummaryFragment navigator;

    @Override
    public final void onPrimaryAction(ViewError viewException) {
        BaseFragment2 baseFragment = this.navigator;
        // Navigation stack is reset before moving to mode selection, so this step is the new
        // start.
        baseFragment.resetNavigation();
        baseFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, false);
    }

    @Override
    public final void onError(ViewError viewException) {
        // Code 16 routes to activation-code input; every other error goes to the default handling.
        if (viewException.code == 16) {
            NavigableActivity.StepType stepType = NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT;
            this.navigator.navigateTo(stepType, false);
            return;
        }

        super.onError(viewException);
    }

    public IdentitySummaryCallbacks(IdentitySummaryFragment navigator, BaseFragment2 baseFragment, IdentitySummaryViewModel viewModel) {
        super(baseFragment, viewModel);
        this.navigator = navigator;
    }
}
