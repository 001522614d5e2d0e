package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class NotificationProfile {
    public static int guardCounter;
    public static int guardIndex;
    /** The push token the profile sends the notifications to. */
    public String pushToken;
}
