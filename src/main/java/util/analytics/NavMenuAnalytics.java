package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "menu" of line A and its buttons through the app's AnalyticsTracker.
 */
public class NavMenuAnalytics {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "menu";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackClose() {
        AnalyticsTracker.trackClick("fermer", LEVEL2, SCREEN);
    }

    public void trackLogoClick() {
        AnalyticsTracker.trackClick("logo", LEVEL2, SCREEN);
    }

    public void trackBrandLogoClick() {
        AnalyticsTracker.trackClick("marqueur", LEVEL2, SCREEN);
    }

    public void trackHelpClick() {
        AnalyticsTracker.trackClick("aide", LEVEL2, SCREEN);
    }

    public void trackTermsOfServiceClick() {
        AnalyticsTracker.trackClick("cgu", LEVEL2, SCREEN);
    }

    public void trackDpfcClick() {
        AnalyticsTracker.trackClick("charte_informatique_liberte", LEVEL2, SCREEN);
    }

    public void trackLegalNoticesClick() {
        AnalyticsTracker.trackClick("mentions_legales", LEVEL2, SCREEN);
    }

    public void trackSecurityClick() {
        AnalyticsTracker.trackClick("securite", LEVEL2, SCREEN);
    }
}
