package fr.mivaro.idn.ui.pages.postactivation;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.AuthSession;
import unnamed.RatingPrefs;

/**
 * The pages after activation.
 */
public class PostActivationViewModel extends BaseViewModel {
    /** The authentication request a push announced. */
    public AuthSession authRequest;
    /** The rating pop-in's stored answers. */
    public RatingPrefs ratingConfig;

    /** Ends the pairing that the activation left pending. */
    public void finishActivation() throws UnknownError {
        preferences.setPairingPending(false);
    }
}
