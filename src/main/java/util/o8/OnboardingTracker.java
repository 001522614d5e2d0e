package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "onboarding" of line A and its buttons through the app's AnalyticsTracker.
 */
public class OnboardingTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "onboarding";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackCreateIdentityClick() {
        AnalyticsTracker.trackClick("creer_identite", LEVEL2, SCREEN);
    }

    public void trackLoginClick() {
        AnalyticsTracker.trackClick("se_connecter", LEVEL2, SCREEN);
    }

    /** Each page of the slides is a screen of its own, counted from 1. */
    public void trackPageSelected(int position) {
        AnalyticsTracker.trackScreen(SCREEN + "_page_" + (position + 1), LEVEL2);
    }
}
