package fr.mivaro.idn.v3.ui.modules.auth.input;

import unnamed.AnalyticsTracker;

/**
 * Follows the code entry of an authentication request for the analytics.
 */
class AuthInputPresenter {
    private static final String LEVEL = "authentification";

    void onCreated() {
        AnalyticsTracker.trackScreen("saisie_code", LEVEL);
    }

    void onForgotCodeClicked() {
        AnalyticsTracker.trackClick("Code_oublie", LEVEL);
    }

    void onRejectClicked() {
        AnalyticsTracker.trackClick("Je_refuse", LEVEL);
    }
}
