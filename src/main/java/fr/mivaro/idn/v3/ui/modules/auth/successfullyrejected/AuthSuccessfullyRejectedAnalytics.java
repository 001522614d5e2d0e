package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import unnamed.AnalyticsTracker;

/**
 * Tracks the rejected-request screen.
 */
class AuthSuccessfullyRejectedAnalytics {
    private static final String LEVEL = "authentification";

    void trackPageLoad() {
        AnalyticsTracker.trackScreen("demande_refusee", LEVEL);
    }

    void trackBlockIdentityClick() {
        AnalyticsTracker.trackClick("bloquer_mon_identite", LEVEL);
    }

    void trackCloseClick() {
        AnalyticsTracker.trackClick("fermer", LEVEL);
    }
}
