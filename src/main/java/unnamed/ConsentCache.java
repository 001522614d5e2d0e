package unnamed;

/**
 * The app's state held in memory while it runs: the session and the pairing in progress.
 */
public final class ConsentCache {
    public final Session session = new Session();
    public final Pairing pairing = new Pairing();

    /** Whether the user's session is active. */
    public static final class Session {
        public boolean active;

        public final void setActive(boolean active) {
            this.active = active;
        }
    }

    public static final class Pairing {
        public final PairingProgress state = new PairingProgress();
    }

    public static final class PairingProgress {
        public PairingStep step;
    }
}
