/*
 * Records an analytics screen view for the hint blocking popin. It picks the screen name from the
 * blocking state and tags the view with the strings Activation and code_secret plus a provenance
 * derived from the stored verification mode.
 */
package unnamed;

import fr.mivaro.idn.ui.components.HintBlocking48H;

public final class HintBlockingTracker extends AnalyticsTracker {

    public final VerificationMode provider;

    public HintBlockingTracker(VerificationMode provider) {
        this.provider = provider;
    }

    /**
     * Tracks the popin shown for the given {@link HintBlocking48H} state.
     *
     * @param state The blocking state of the hint.
     */
    public final void trackHintState(HintBlocking48H.BlockingState state) {
        // Switching on ordinal() ties the mapping to the enum's declaration order. Ordinal 0
        // records popin_finalisation_verification_en_cours, 1 records popin_finalisation, and any
        // other state records nothing.
        switch (state.ordinal()) {
            case 0 : {
                AnalyticsTracker.trackViewWithProvenanceChapter(
                    "popin_finalisation_verification_en_cours",
                    "Activation",
                    "code_secret",
                    AnalyticsTracker.toProvenance(this.provider));
                break;
            }
            case 1 : {
                AnalyticsTracker.trackViewWithProvenanceChapter(
                    "popin_finalisation",
                    "Activation",
                    "code_secret",
                    AnalyticsTracker.toProvenance(this.provider));
                break;
            }
            default:
                break;
        }
    }
}
