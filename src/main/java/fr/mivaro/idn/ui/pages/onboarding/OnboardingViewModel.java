package fr.mivaro.idn.ui.pages.onboarding;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.AppState;
import unnamed.NavigableActivity;

/**
 * The onboarding: after it, the account creation starts with the e-mail verification.
 */
public class OnboardingViewModel extends BaseViewModel {
    public AppState appState;

    public final NavigableActivity.StepType getNextDestination() {
        return NavigableActivity.StepType.SIGNUP_EMAIL_VERIF;
    }
}
