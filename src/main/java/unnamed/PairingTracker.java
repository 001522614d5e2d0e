package unnamed;

/**
 * The analytics of the pairing sheets: 3 is the congratulations after the first pairing.
 */
public final class PairingTracker extends DateSelectionTracker {

    public PairingTracker(int screen) {
        super(screen, screen == 3
                ? new String[]{"popin_finalisation", "Activation", "code_secret"}
                : pageOf(screen));
    }

    public void trackContinue() {
        trackClick(page[0] + "_continuer");
    }
}
