package util.service;

import android.app.Activity;

/**
 * Takes the user back to the service that asked for the authentication: the app goes to the
 * background, over which the service's app or page is shown again; its screen stays as it is.
 */
public final class ServiceLauncher {

    private ServiceLauncher() {
    }

    public static void launch(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
