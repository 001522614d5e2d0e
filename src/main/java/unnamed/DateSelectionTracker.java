package unnamed;

/**
 * The analytics of one screen: built with the screen's number (or its page label and chapters),
 * it reports the page and the user's gestures through AnalyticsTracker.
 */
public class DateSelectionTracker {
    public final int screen;
    public final String[] page;

    public DateSelectionTracker(int screen) {
        this(screen, pageOf(screen));
    }

    public DateSelectionTracker(int screen, String... page) {
        this.screen = screen;
        this.page = page;
    }

    /** The page label and chapters of each screen number. */
    public static String[] pageOf(int screen) {
        switch (screen) {
            case 1:
                return new String[]{"popin_code_oublie", "Code oublie", "code_oublie"};
            case 2:
                return new String[]{"authentification_refusee", "authentification", "refus"};
            case 4:
                return new String[]{"saisie_code_activation", "Activation", "notifications_et_code_activation"};
            case 5:
                return new String[]{"authentification", "authentification", "saisie_code"};
            case 6:
                return new String[]{"nouvel_appareil", "re_enrolement", "code_sms"};
            case 7:
                return new String[]{"saisie_numero_mobile", "inscription", "verification_numero_mobile"};
            case 8:
                return new String[]{"choix_type_PI", "scan_de_la_PI", "choix_type_PI"};
            case 9:
                return new String[]{"choix_face_a_face", "mode_de_verification", "choix_du_mode"};
            case 10:
                return new String[]{"onboarding_mode_de_verification", "mode_de_verification", "choix_du_mode"};
            case 11:
                return new String[]{"jours_de_passage", "mode_de_verification", "mode_facteur"};
            case 12:
                return new String[]{"cgu", "inscription", "cgu"};
            default:
                return new String[]{"ecran_" + screen, "application", "application"};
        }
    }

    public void trackScreen() {
        AnalyticsTracker.trackViewWithChapter2(page[0], page[1], page[2]);
    }

    public void trackScreen(String label, String level2, String chapter2) {
        AnalyticsTracker.trackViewWithChapter2(label, level2, chapter2);
    }

    public void trackPage() {
        trackScreen();
    }

    public void trackPageView() {
        trackScreen();
    }

    public void trackView() {
        trackScreen();
    }

    public void trackNewSecretCodePopup() {
        trackScreen();
    }

    /** The screen's main button. */
    public void trackClick() {
        AnalyticsTracker.trackTouchWithChapters(page[0] + "_continuer", page[1], page[2]);
    }

    public void trackButtonClick() {
        trackClick();
    }

    public void trackValidateClick() {
        trackClick();
    }

    public void trackClick(String label) {
        AnalyticsTracker.trackTouchWithChapters(label, page[1], page[2]);
    }

    public void trackGesture(String label) {
        trackClick(label);
    }

    public void trackClick(String label, String level2) {
        AnalyticsTracker.trackTouchWithChapter(label, level2);
    }

    public void trackClick(String label, String level2, String chapter2) {
        AnalyticsTracker.trackTouchWithChapters(label, level2, chapter2);
    }

    public void track(String label, String level2, String chapter2) {
        trackClick(label, level2, chapter2);
    }

    public void trackLinkClick(String label, String level2, String chapter2) {
        trackClick(label, level2, chapter2);
    }

    public void trackActionClick(String label, String level2, String chapter2) {
        trackClick(label, level2, chapter2);
    }

    public void trackAction(String label, String level2, String chapter2) {
        trackClick(label, level2, chapter2);
    }

    public void trackEvent(String label, String level2, String chapter2) {
        trackClick(label, level2, chapter2);
    }

    /** An event with its label, its two creation labels and its chapters. */
    public void trackEvent(String label, String version, String creation, String level2, String chapter2) {
        AnalyticsTracker.trackImpressionWithChapters(label, version, creation, level2, chapter2);
    }

    /** The header's back button. */
    public void goBack() {
        AnalyticsTracker.trackNavigationWithChapter("back_" + page[0], page[1], page[2]);
    }

    public void trackNavigationClick(String label, String level2) {
        AnalyticsTracker.trackGestureNavigation(label, level2);
    }

    public void trackNavigationClick(String label, String level2, String chapter2) {
        AnalyticsTracker.trackNavigationWithChapter(label, level2, chapter2);
    }

    public void trackDisplay(String label, String level2, String chapter2) {
        AnalyticsTracker.trackViewWithChapter2(label, level2, chapter2);
    }

    public void trackPopin(String label, String level2) {
        AnalyticsTracker.trackView(label, level2);
    }

    public void trackPopinDisplay(String label, String level2) {
        trackPopin(label, level2);
    }
}
