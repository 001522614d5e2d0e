package unnamed;

/**
 * Tracks the sign-up conditions screen.
 */
public final class SignupConditionsTracker {
    public final int type;

    public SignupConditionsTracker(int type) {
        this.type = type;
    }

    public final void trackView() {
        AnalyticsTracker.trackViewWithProvenanceChapter("condition_d_inscription", "inscription", "eligibilite_et_etapes", AnalyticsTracker.Provenance.INSCRIPTION);
    }

    public final void trackClick() {
        AnalyticsTracker.trackNavigationWithChapter("continuer_condition_d_inscription", "inscription", "eligibilite_et_etapes");
    }

    public final void trackEvent(String name, String level2, String chapter) {
        AnalyticsTracker.trackTouchWithChapters(name, level2, chapter);
    }
}
