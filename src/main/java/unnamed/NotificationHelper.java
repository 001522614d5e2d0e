package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may ask the user to turn its notifications on: only while they are off.
 */
public final class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final boolean canRequestActivation() {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
