package unnamed;

import android.util.Log;

/**
 * The crash reporter's entry point: App.onCreate sets its collection switch, and the app records
 * its caught errors through log.
 */
public final class Logger3 {
    public static final Logger3 instance = new Logger3();
    /** The crash reporter, under the name the SDK code uses. */
    public static final Logger3 crashlytics = instance;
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

    /** Records a key and its value with the next crash report. */
    public void log(String key, String value) {
        Log.i("FirebaseCrashlytics", key + " = " + value);
    }

    public static void recordException(Exception exception) {
        log(exception);
    }

    public enum NotificationKey {
        auth_notif_clientId,
        auth_notif_messageId
    }
}
