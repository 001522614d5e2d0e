package fr.mivaro.idn.ui.pages.delete;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.NavigableActivity;

/**
 * A new identity starts, like the first, with the e-mail verification.
 */
public class DeleteIdentityViewModel extends BaseViewModel {

    public final NavigableActivity.StepType getRoute() {
        return NavigableActivity.StepType.SIGNUP_EMAIL_VERIF;
    }
}
