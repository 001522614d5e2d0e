package unnamed;

/**
 * Tracks one page of the partner account creation: shown, left by the header's back button, and
 * completed. The number tells the pages apart.
 */
public final class FlowStep {
    public final int step;

    public FlowStep(int step) {
        this.step = step;
    }

    public void start() {
        AnalyticsTracker.trackViewWithChapter2("formulaire_creation_compte", "inscription", "creation_compte");
    }

    public void onBackClick() {
        AnalyticsTracker.trackGestureNavigation("retour_formulaire_creation_compte", "inscription");
    }

    public void complete() {
        AnalyticsTracker.trackNavigationWithChapter("valider_formulaire_creation_compte", "inscription", "creation_compte");
    }
}
