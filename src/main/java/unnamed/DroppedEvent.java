package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DroppedEvent {

    public enum Reason {
        MESSAGE_TOO_OLD;
    }
}
