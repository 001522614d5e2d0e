package unnamed;

/**
 * Analytics of the identity form (chapter "verification_des_informations"): the screen, its
 * submission and each field found in error, reported as a view of the error message.
 */
public class FormTracker {

    public static final String CHAPTER = "verification_des_informations";

    /** The screen of the merged tracker this one was built for. */
    public final int screen;

    public FormTracker(int screen) {
        this.screen = screen;
    }

    public void trackScreen() {
        AnalyticsTracker.trackView("saisie_informations_identite", CHAPTER);
    }

    public void trackSubmit() {
        AnalyticsTracker.trackTouchWithChapter("valider_donnees_d_identite", CHAPTER);
    }

    /** A field in error: the message screen, in the form's chapter, under the field's name. */
    public void trackError(String field, String message, String label, String chapter) {
        AnalyticsTracker.trackViewWithChapter2(message, chapter, label);
    }
}
