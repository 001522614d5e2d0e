package fr.mivaro.idn.v3.ui.modules.postactivation.settings;

import unnamed.AnalyticsTracker;

/**
 * Tracks the settings page and the links and buttons on it.
 */
class SettingsAnalytics {
    private static final String LEVEL = "Parametres";

    void trackScreenView() {
        AnalyticsTracker.trackScreen("Parametres", LEVEL);
    }

    void trackChangeSecretCode() {
        AnalyticsTracker.trackClick("modifier_code_secret", LEVEL);
    }

    void trackNeedHelp() {
        AnalyticsTracker.trackClick("besoin_aide", LEVEL);
    }

    void trackTermsOfUse() {
        AnalyticsTracker.trackClick("cgu", LEVEL);
    }

    void trackDataProtectionCharter() {
        AnalyticsTracker.trackClick("charte_protection_donnees", LEVEL);
    }

    void trackLegalNotices() {
        AnalyticsTracker.trackClick("mentions_legales", LEVEL);
    }

    void trackDocaposteLogo() {
        AnalyticsTracker.trackClick("logo_editeur", LEVEL);
    }
}
