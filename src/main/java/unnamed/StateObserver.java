package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.App;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

/**
 * Locks the app: the task restarts at the splash, which routes the user again.
 */
public final class StateObserver implements Observer<Boolean> {
    public App app;

    @Override
    public final void onChanged(Boolean locked) {
        if (locked != null && locked && app != null && app.currentActivity != null) {
            Intent intent = new Intent(app, SplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(268468224);
            app.startActivity(intent);
        }
    }
}
