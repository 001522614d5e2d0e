/*
 * Starts the application by setting up the dependency component, analytics, crash reporting,
 * activity tracking, updates and a process lifecycle observer, then restoring the privacy consent
 * state. The consent part gives the PrivacyManager singleton its ids and context, loads configs
 * through ConfigManager and maps a stored consent code to a consent choice. It marks consent as
 * waiting when the stored timestamp is older than the configured duration. Finally it resets
 * consent if the stored consent version is lower than "001" and records "001" as the current
 * version.
 */
package fr.mivaro.idn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.mivaro.idn.core.AppLifecycleObserver;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityLifecycleTracker;
import unnamed.AnalyticsConfig;
import unnamed.AppInfo;
import unnamed.BaseInjectedApplication;
import unnamed.ConfigEntry;
import unnamed.ConfigManager;
import unnamed.ConsentCache;
import unnamed.ConsentChoice;
import unnamed.ConsentStatus;
import unnamed.ConsentStore;
import unnamed.ContextHelper;
import unnamed.CrashLogger;
import unnamed.DataCollectionHelper;
import unnamed.Logger3;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;
import unnamed.PrivacyManager;
import unnamed.RetryPolicy;
import unnamed.ScreenTracker;
import unnamed.Updater;

public class App extends BaseInjectedApplication {
    public static final int DEFAULT_VERSION = 0;
    public ConsentCache consentStatus;
    public PreferenceStore preferenceStore;
    public ConsentStore consentStore;
    public AnalyticsConfig analyticsConfig;
    public Activity currentActivity;
    public AppLifecycleObserver lifecycleObserver;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The screens of the other version lines (line A, v3) take the app's objects from this.
        fr.mivaro.idn.main.AppComponent.init(new fr.mivaro.idn.main.AppModule(this));
        // The analytics instance is created once and kept if it is already set.
        if (ScreenTracker.analytics == null) {
            ScreenTracker.analytics = FirebaseAnalytics.getInstance(this);
        }
        AppInfo.init(this);
        CrashLogger crashLogger = Logger3.instance.logger;
        // Because enabled is TRUE, the block below marks the setting as coming from code rather
        // than the manifest, stores true under "firebase_crashlytics_collection_enabled" and
        // resolves the enabled task.
        Boolean enabled = Boolean.TRUE;
        DataCollectionHelper collectionHelper = crashLogger.collectionHelper;
        synchronized (collectionHelper) {
            if (enabled != null) {
                collectionHelper.fromManifest = false;
            }
            Boolean resolved;
            if (enabled != null) {
                resolved = enabled;
            } else {
                AppInfo app = collectionHelper.app;
                app.ensureActive();
                resolved = collectionHelper.readManifestSetting(app.context);
            }
            collectionHelper.collectionEnabled = resolved;
            SharedPreferences.Editor editor = collectionHelper.prefs.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // taskResolved makes sure enabledTask is resolved at most once while collection stays
            // on; if collection is off after the task was resolved, a new unresolved task replaces
            // it so later waiters wait again.
            synchronized (collectionHelper.lock) {
                if (collectionHelper.isCollectionEnabled()) {
                    if (!collectionHelper.taskResolved) {
                        collectionHelper.enabledTask.trySetResult(null);
                        collectionHelper.taskResolved = true;
                    }
                } else if (collectionHelper.taskResolved) {
                    collectionHelper.enabledTask = new TaskCompletionSource<>();
                    collectionHelper.taskResolved = false;
                }
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        RetryPolicy policy = new RetryPolicy(14);
        Updater.start(this.getApplicationContext(), Updater.UpdateMode.LATEST, policy);
        // app is set before addObserver because adding an observer replays the events up to the
        // current lifecycle state, and these can reach the observer at once.
        AppLifecycleObserver observer = this.lifecycleObserver;
        observer.app = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

        ConsentStore store = this.consentStore;
        PrivacyManager privacy = PrivacyManager.getInstance();
        new ContextHelper(this);
        privacy.siteId = 5673;
        privacy.privacyId = 6;
        privacy.context = getApplicationContext();
        String shouldDisplay = PrefsHelper.getString(privacy.context, "TCShouldDisplayPrivacyCenter");
        ConfigManager configManager = ConfigManager.getInstance();
        Context privacyContext = privacy.context;
        // ConfigManager needs its context before initConfigs loads the configs.
        configManager.context = privacyContext.getApplicationContext();
        privacy.initConfigs();
        // An empty value counts as never set, so the first run stores "1"; the flag was read
        // before initConfigs.
        if (shouldDisplay.isEmpty()) {
            PrefsHelper.putString(privacy.context, "TCShouldDisplayPrivacyCenter", "1");
        }
        String consent = PrefsHelper.getString(privacy.context, "PRIVACY_CONSENT");
        // With no stored consent, the manager waits for consent; codes "0" to "3" map to refuse
        // all, accepted, mandatory and mandatory accept, and any other code changes nothing.
        if (consent.equals("")) {
            privacy.consentState = ConsentStatus.WAITING_FOR_CONSENT;
        } else {
            ArrayList<String> keys = PrivacyManager.getConsentKeys(privacy.context);
            SimpleArrayMap<String, String> values = new ArrayMap<>();
            for (String key : keys) {
                String value = PrefsHelper.getString(privacy.context, key);
                if (!value.equals("")) {
                    values.put(key, value);
                }
            }
            switch (consent) {
                case "0":
                    privacy.refuseAll();
                    break;
                case "1":
                    privacy.applyConsent(ConsentChoice.TC_CONSENT_ACCEPTED);
                    break;
                case "2":
                    privacy.applyConsent(ConsentChoice.TC_CONSENT_MANDATORY);
                    break;
                case "3":
                    privacy.applyConsent(ConsentChoice.TC_CONSENT_MANDATORY_ACCEPT);
                    break;
                default:
                    break;
            }
        }
        // The timestamp must hold decimal milliseconds or parseLong throws. Consent expires once
        // the time since it exceeds the duration; for example, 12 months gives 12 × 2628000000 =
        // 31536000000 ms, which is 365 days.
        String timestamp = PrefsHelper.getString(privacy.context, "TIMESTAMP");
        if (!timestamp.equals("")) {
            long currentTimeMillis = System.currentTimeMillis();
            long parseLong = Long.parseLong(timestamp);
            long duration;
            try {
                ConfigEntry entry = ConfigManager.getInstance().getConfig("privacy");
                if (entry != null) {
                    String entryKey = entry.key;
                    String json = PrefsHelper.getString(entry.context, entryKey);
                    // Months are converted to milliseconds.
                    duration = new JSONObject(json).getJSONObject("information").getLong("consentDurationInMonths") * 2628000000L;
                } else {
                    // Without a privacy config, or on a JSONException such as a missing key, the
                    // duration falls back to 34128000000 ms, which is 395 days.
                    duration = 34128000000L;
                }
            } catch (JSONException e) {
                duration = 34128000000L;
            }
            // Expired consent goes back to waiting, and the privacy center is flagged to be shown
            // again.
            if (currentTimeMillis - parseLong > duration) {
                privacy.consentState = ConsentStatus.WAITING_FOR_CONSENT;
                PrefsHelper.putString(privacy.context, "TCShouldDisplayPrivacyCenter", "1");
            }
        }
        String version = store.preferences.sharedPreferences.getString("CONSENT_VERSION", null);
        // A missing version counts as 1, and "001" parses to 1, so only a stored value below 1,
        // such as "0", resets consent; a non-numeric value throws NumberFormatException.
        if ((version != null ? Integer.parseInt(version) : 1) < Integer.parseInt("001")) {
            PrivacyManager.getInstance().resetConsent();
        }
        // Set after the check, so the current version is recorded whether or not a reset happened.
        PrivacyManager.getInstance().consentVersion = "001";
    }
}
