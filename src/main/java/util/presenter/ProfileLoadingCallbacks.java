package util.presenter;

/** Where the screen that loads the profile goes once the loading ended. */
public interface ProfileLoadingCallbacks {
    /** The profile is loaded: the screen named location, for the user providerUuid. */
    void openNextScreen(String location, String providerUuid);

    /** The login was refused at that step, for that reason (an HTTP status, or 0). */
    void onAuthenticationFailed(int requestedStep, int detail);
}
