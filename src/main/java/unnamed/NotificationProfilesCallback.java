package unnamed;

/**
 * The SDK's listener of {@link OobNotificationManager#getNotificationProfiles}: called once with the
 * answer, the notification profiles of the client or the error that stopped the request.
 */
public interface NotificationProfilesCallback {
    void onNotificationProfilesResult(NotificationProfileProvider result);
}
