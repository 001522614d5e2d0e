package unnamed;

/**
 * Tracks the password page of the partner account creation: shown, left by the header's back
 * button, and validated. The page passes a number that none of these calls reads.
 */
public final class PasswordTracker {
    public final int step;

    public PasswordTracker(int step) {
        this.step = step;
    }

    public void trackView() {
        AnalyticsTracker.trackViewWithChapter2("mot_de_passe_creation_compte", "inscription", "creation_compte");
    }

    public void trackBack() {
        AnalyticsTracker.trackGestureNavigation("retour_mot_de_passe_creation_compte", "inscription");
    }

    public void trackClick() {
        AnalyticsTracker.trackNavigationWithChapter("valider_mot_de_passe_creation_compte", "inscription", "creation_compte");
    }
}
