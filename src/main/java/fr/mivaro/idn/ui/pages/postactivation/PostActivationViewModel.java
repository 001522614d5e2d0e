package fr.mivaro.idn.ui.pages.postactivation;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.AuthSession;

/**
 * The pages after activation.
 */
public class PostActivationViewModel extends BaseViewModel {
    /** The authentication request a push announced. */
    public AuthSession authRequest;
}
