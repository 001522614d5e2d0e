package unnamed;

/**
 * Work that is run once for a burst of requests: pending stays true from the request until the
 * posted Trigger runs update.
 */
public abstract class PendingUpdater {
    public boolean pending;

    public abstract void update();

    /** Posted to run the owner's update. */
    public static final class Trigger {
        public final PendingUpdater owner;

        public Trigger(PendingUpdater owner) {
            this.owner = owner;
        }
    }
}
