package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the sign-up screens of the Routes activities by their class; the current screen stays
 * below, so back returns to it.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void openActivity(Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void startActivity(Activity activity, Class<? extends Activity> screen) {
        openActivity(activity, screen);
    }
}
