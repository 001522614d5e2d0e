package fr.mivaro.idn.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.main.AppSession;

import unnamed.AppStorage;

import util.security.AuthConfig;

/**
 * Watches, for a screen of the signed-in user, the authentication request a push left pending
 * (kept by the current line's session in the app storage for two minutes): when the screen is
 * back in front, an unexpired request opens the authentication screen (request 500).
 */
public class ActivityHelper {
    public static final int REQUEST_AUTH = 500;
    private static final String AUTH_MESSAGE = "AUTH_NOTIFICATION_MESSAGE";
    private static final String AUTH_EXPIRATION = "KEY_AUTH_NOTIFICATION_EXPIRATION";

    private final Activity activity;
    private boolean enabled = true;
    private boolean pendingAction;

    /** The owner and the settings the screens pass don't change what is watched. */
    public ActivityHelper(Activity activity, Object owner, AuthConfig authConfig) {
        this.activity = activity;
    }

    public ActivityHelper(Activity activity, Object owner, AppSession session) {
        this.activity = activity;
    }

    public ActivityHelper(Activity activity, Object owner, Handler handler) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Starts watching, enabled or not: a screen outside the session only listens to results. */
    public void initialize(boolean enabled) {
        setEnabled(enabled);
    }

    /** True while the authentication screen is open for a request. */
    public boolean hasPendingAction() {
        return pendingAction;
    }

    /** Opens the authentication screen for a pending request; force looks even when disabled. */
    public void refresh(boolean force) {
        if ((!enabled && !force) || pendingAction) {
            return;
        }
        AppStorage storage = AppComponent.getInstance().getStorage();
        long expiresAt = storage.prefs.getLong(AUTH_EXPIRATION, -1L);
        if (storage.prefs.getString(AUTH_MESSAGE, null) == null || expiresAt < System.currentTimeMillis()) {
            return;
        }
        pendingAction = true;
        Navigator.openAuthActivity(activity);
    }

    public void resume() {
        refresh(false);
    }

    public void onResume() {
        resume();
    }

    /** The authentication screen answered: its request is handled and leaves the storage. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTH) {
            return;
        }
        pendingAction = false;
        AppComponent.getInstance().getStorage().editor.remove(AUTH_MESSAGE).remove(AUTH_EXPIRATION).apply();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
