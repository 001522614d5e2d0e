/*
 * A ProfileSource that can also list its notification profiles.
 */
package unnamed;

import java.util.List;

public interface NotificationProfileProvider extends ProfileSource {
    List<NotificationProfile> getNotificationProfiles();
}
