package fr.mivaro.idn.ui.pages.postactivation;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.AuthSession;
import unnamed.PostActivationRepository;
import unnamed.RatingPrefs;

/**
 * The pages after activation.
 */
public class PostActivationViewModel extends BaseViewModel {
    /** The authentication request a push announced. */
    public AuthSession authRequest;
    /** The rating pop-in's stored answers. */
    public RatingPrefs ratingConfig;
    /** The user as the pages after activation show it. */
    public PostActivationRepository repository;

    /** Ends the pairing that the activation left pending. */
    public void finishActivation() throws UnknownError {
        preferences.setPairingPending(false);
    }

    /** Reads the user, whose names the settings show; runs off the main thread. */
    public void loadUser() {
        try {
            repository.getUser();
        } catch (Exception e) {
            // The settings keep the names read before.
        }
    }
}
