package unnamed;

import android.app.Activity;

/**
 * Analytics settings: the screen currently in front is reported with each event.
 */
public final class AnalyticsConfig {
    public String currentScreen;

    public final void onActivityStarted(Activity activity) {
        currentScreen = activity.getClass().getSimpleName();
    }
}
