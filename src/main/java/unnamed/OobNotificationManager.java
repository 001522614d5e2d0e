package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OobNotificationManager {

    void getNotificationProfiles(unnamed.NotificationProfilesCallback a0);

    unnamed.OobResult setNotificationProfiles(java.util.List<unnamed.Credential> a0);

    unnamed.OobResult setNotificationProfiles(java.util.List<unnamed.Credential> a0, unnamed.NotificationOptions a1);
}
