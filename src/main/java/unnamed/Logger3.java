package unnamed;

import android.util.Log;

/**
 * The crash reporter's entry point: App.onCreate sets its collection switch, and the app records
 * its caught errors through log.
 */
public final class Logger3 {
    public static final Logger3 instance = new Logger3();
    public CrashLogger logger;

    private Logger3() {
        if (AppInfo.instance != null) {
            logger = new CrashLogger(new DataCollectionHelper(AppInfo.instance));
        }
    }

    public static void log(Throwable throwable) {
        if (throwable == null) {
            // A null value is logged and dropped instead of thrown.
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        if (instance.logger != null) {
            instance.logger.record(throwable);
        } else {
            Log.e("FirebaseCrashlytics", "Non-fatal error", throwable);
        }
    }

    public static void recordException(Exception exception) {
        log(exception);
    }

    public enum NotificationKey {
        auth_notif_clientId,
        auth_notif_messageId
    }
}
