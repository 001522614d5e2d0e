package unnamed;

/**
 * The analytics of the authentication error sheets: 0 is the wrong secret code sheet.
 */
public final class AuthTracker extends DateSelectionTracker {

    public AuthTracker(int screen) {
        super(screen, screen == 0
                ? new String[]{"popin_code_errone", "authentification", "saisie_code"}
                : pageOf(screen));
    }

    public void trackRetry(String label) {
        trackClick(label);
    }

    public void trackForgotCode(String label) {
        trackClick(label);
    }
}
