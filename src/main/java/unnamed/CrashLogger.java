package unnamed;

import android.util.Log;

/**
 * Records the app's non-fatal errors while collection is on (stands in for the Crashlytics core,
 * which is not served): they go to the log.
 */
public final class CrashLogger {
    public final DataCollectionHelper collectionHelper;

    public CrashLogger(DataCollectionHelper collectionHelper) {
        this.collectionHelper = collectionHelper;
    }

    public final void record(Throwable throwable) {
        if (collectionHelper.isCollectionEnabled()) {
            Log.e("FirebaseCrashlytics", "Non-fatal error", throwable);
        }
    }
}
