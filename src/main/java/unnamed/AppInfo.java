package unnamed;

import android.content.Context;

/**
 * The app as the crash reporter knows it (stands in for FirebaseApp, which needs the Google
 * services configuration).
 */
public final class AppInfo {
    public static AppInfo instance;
    public final Context context;

    private AppInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppInfo init(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);
        }
        return instance;
    }

    public final void ensureActive() {
        if (instance != this) {
            throw new IllegalStateException("AppInfo was not initialized");
        }
    }
}
