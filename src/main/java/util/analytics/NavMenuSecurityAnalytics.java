package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "menu_securite" of line A and its buttons through the app's AnalyticsTracker.
 */
public class NavMenuSecurityAnalytics {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "menu_securite";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackBack() {
        AnalyticsTracker.trackClick("retour", LEVEL2, SCREEN);
    }

    public void trackSecurityCodeClick() {
        AnalyticsTracker.trackClick("code_de_securite", LEVEL2, SCREEN);
    }
}
