package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PendingUpdater {
    Object pending = null;

    void update();

    public interface Trigger {
    }
}
