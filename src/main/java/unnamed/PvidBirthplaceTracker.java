package unnamed;

/** Tracks the views of the PVID birthplace step. */
public final class PvidBirthplaceTracker {
    public final void trackView() {
        AnalyticsTracker.trackViewWithProvenance("lieu_de_naissance", "verification_des_informations",
                AnalyticsTracker.Provenance.PVID);
    }
}
