package unnamed;

import android.content.Context;

/**
 * The app-update check's settings, set once at start: which version is asked for and how long a
 * declined prompt waits.
 */
public final class Updater {
    public enum UpdateMode {
        LATEST
    }

    public static Context context;
    public static UpdateMode mode;
    public static RetryPolicy policy;

    public static void start(Context context, UpdateMode mode, RetryPolicy policy) {
        Updater.context = context;
        Updater.mode = mode;
        Updater.policy = policy;
    }
}
