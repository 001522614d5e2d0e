package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "nouveau_numero" of line A and its buttons through the app's AnalyticsTracker.
 */
public class NewNumberTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "nouveau_numero";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackCallClick() {
        AnalyticsTracker.trackClick("appeler", LEVEL2, SCREEN);
    }

    public void trackClose() {
        AnalyticsTracker.trackClick("fermer", LEVEL2, SCREEN);
    }
}
