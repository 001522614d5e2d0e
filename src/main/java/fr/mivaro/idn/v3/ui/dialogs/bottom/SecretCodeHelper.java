package fr.mivaro.idn.v3.ui.dialogs.bottom;

import unnamed.AuthTracker;

/**
 * Follows the wrong secret code sheet for the analytics: shown, retried, or code forgotten.
 */
class SecretCodeHelper {
    private final AuthTracker tracker = new AuthTracker(0);

    void onShown() {
        tracker.trackScreen();
    }

    void onRetryClicked() {
        tracker.trackRetry("Reessayer");
    }

    void onTertiaryClicked() {
        tracker.trackForgotCode("Code_oublie");
    }
}
