package unnamed;

/**
 * The analytics of a bottom sheet: its page and the buttons that leave it (2 is the update sheet,
 * 4 the new device sheet).
 */
public final class DialogTracker extends DateSelectionTracker {

    public DialogTracker(int screen) {
        super(screen, screen == 4
                ? new String[]{"popin_reappairage", "Reappairage", "Reappairage"}
                : pageOf(screen));
    }

    /** The sheet shown, reported for the given user. */
    public void trackPage(String userId) {
        AnalyticsTracker.setIdentifiedVisitor(userId);
        AnalyticsTracker.trackView(page[0], page[1]);
    }

    public void trackPage(String label, String level2) {
        AnalyticsTracker.trackView(label, level2);
    }

    /** A button that leaves the sheet for another screen of the app. */
    @Override
    public void trackNavigationClick(String label, String level2) {
        AnalyticsTracker.trackGestureNavigation(label, level2);
    }

    /** A button that leaves the app or ends the sheet's purpose. */
    public void trackExitClick(String label, String level2) {
        AnalyticsTracker.trackGestureExit(label, level2);
    }
}
