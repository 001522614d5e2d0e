package util.events;

import unnamed.AnalyticsTracker;

/**
 * Follows the pages of the identity card check: each page shown is a screen of its own, and the
 * one confirmed is tracked with the tap.
 */
public class CardVerifier {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "verification_carte";
    private int currentPage = -1;

    public void setCurrentPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        AnalyticsTracker.trackScreen(SCREEN + "_page_" + (page + 1), LEVEL2);
    }

    public void confirmPage(int page) {
        AnalyticsTracker.trackClick("continuer_page_" + (page + 1), LEVEL2, SCREEN);
    }
}
