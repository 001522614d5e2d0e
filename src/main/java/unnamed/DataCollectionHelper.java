package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Whether crash reports are collected: an explicit choice stored in the preferences, else the
 * manifest's firebase_crashlytics_collection_enabled meta-data (on by default). enabledTask is
 * resolved once collection is on.
 */
public final class DataCollectionHelper {
    public final AppInfo app;
    public final SharedPreferences prefs;
    public final Object lock = new Object();
    public Boolean collectionEnabled;
    public boolean fromManifest;
    public boolean taskResolved;
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();

    public DataCollectionHelper(AppInfo app) {
        this.app = app;
        this.prefs = app.context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (prefs.contains("firebase_crashlytics_collection_enabled")) {
            collectionEnabled = prefs.getBoolean("firebase_crashlytics_collection_enabled", true);
        } else {
            fromManifest = true;
            collectionEnabled = readManifestSetting(app.context);
        }
    }

    public final Boolean readManifestSetting(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                return info.metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest setting
        }
        return null;
    }

    public final synchronized boolean isCollectionEnabled() {
        return collectionEnabled == null || collectionEnabled;
    }
}
