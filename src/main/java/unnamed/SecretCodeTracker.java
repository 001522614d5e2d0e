package unnamed;

/**
 * Tracks the secret code screens under the labels of the pairing mode they are shown in.
 */
public final class SecretCodeTracker {
    public final PairingStep pairingMode;
    private final PairingSecretStrategy strategy;

    public SecretCodeTracker(PairingStep pairingMode) {
        this.pairingMode = pairingMode;
        this.strategy = new PairingSecretStrategy(pairingMode);
    }

    /** The first analytics level of the mode's screens. */
    public String getLevel() {
        return strategy.getTitle();
    }

    public void trackScreen(String screenName, String level, String chapter) {
        AnalyticsTracker.trackViewWithChapter2(screenName, level, chapter);
    }

    public void trackAction(String gestureName, String level, String chapter) {
        AnalyticsTracker.trackTouchWithChapters(gestureName, level, chapter);
    }

    /** Tracks the confirmation screen, shown once a valid code is typed. */
    public void trackAction() {
        trackScreen(strategy.getConfirmationCodeKey(), getLevel(), "code_secret");
    }
}
