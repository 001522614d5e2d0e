package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DroppedEventLog {

    public enum Reason {
        MAX_RETRIES_REACHED;
    }
}
