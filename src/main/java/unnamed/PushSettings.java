package unnamed;

/** Whether push notifications are on, as sent with each screen view. */
public final class PushSettings {
    public static boolean pushNotification;

    private PushSettings() {
    }
}
