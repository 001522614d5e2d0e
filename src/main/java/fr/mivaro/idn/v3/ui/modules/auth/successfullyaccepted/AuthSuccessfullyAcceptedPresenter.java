package fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted;

import unnamed.AnalyticsTracker;

/**
 * Follows the accepted-request screen for the analytics.
 */
class AuthSuccessfullyAcceptedPresenter {
    private static final String LEVEL = "authentification";

    void onCreated() {
        AnalyticsTracker.trackScreen("demande_acceptee", LEVEL);
    }

    void onBackClicked() {
        AnalyticsTracker.trackClick("retour", LEVEL);
    }

    void onContinueClicked() {
        AnalyticsTracker.trackClick("continuer_sur_le_service", LEVEL);
    }
}
