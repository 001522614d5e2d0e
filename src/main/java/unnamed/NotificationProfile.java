package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NotificationProfile {
    int guardCounter = 0;
    Object guardIndex = null;
    int pushToken = 0;
}
