package util.o8;

import unnamed.AnalyticsTracker;

/** Tracks the buttons of line A's "lost identity card" dialog through the app's AnalyticsTracker. */
public class LostIdDialogTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "popin_carte_perdue";

    public void trackCancel() {
        AnalyticsTracker.trackClick("annuler", LEVEL2, SCREEN);
    }

    public void trackAccessAccount() {
        AnalyticsTracker.trackClick("acceder_au_compte", LEVEL2, SCREEN);
    }
}
