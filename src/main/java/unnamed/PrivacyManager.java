package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentatix.lib.TCLifeCycleCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The privacy center's state: the user's consent, kept in the privacy preferences under
 * PRIVACY_CONSENT (0 refused, 1 accepted, 2 mandatory only, 3 mandatory and chosen purposes), one
 * PRIVACY_CAT_* key per purpose, and the TIMESTAMP of the answer.
 */
public final class PrivacyManager implements ListenerRegistry2.Listener {
    public static final String CATEGORY_PREFIX = "PRIVACY_CAT_";
    private static final String[] CONSENT_PREFIXES = {CATEGORY_PREFIX, "PRIVACY_VEN_", "acm_", "PRIVACY_FEAT_"};
    private static PrivacyManager instance;

    public int siteId;
    public int privacyId;
    public Context context;
    public ConsentStatus consentState = ConsentStatus.WAITING_FOR_CONSENT;
    public String consentVersion;
    /** The app asks for consent (the privacy center's consent screens), not only informs. */
    public boolean consentRequired = true;
    /** The privacy center's own view and consent statistics; this app sends none. */
    public boolean trackingEnabled;
    /** IAB TCF signals; this app uses none. */
    public boolean tcfEnabled;
    public HashMap<String, String> pendingPreferences = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean();
    private TCLifeCycleCallbacks lifecycleCallbacks;

    public static synchronized PrivacyManager getInstance() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    public final void initConfigs() {
        ConfigManager.getInstance().loadConfig("privacy");
        // The privacy center is shown, while TCShouldDisplayPrivacyCenter is "1", each time the app
        // comes to the foreground.
        ListenerRegistry2.getInstance().lifecycleListeners.addIfAbsent(this);
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new TCLifeCycleCallbacks();
        }
    }

    @Override
    public final void onForeground() {
        if (PrefsHelper.getString(context, "TCShouldDisplayPrivacyCenter").equals("1")) {
            // Named, not linked: the start does not depend on the privacy center's screens.
            context.startActivity(new Intent().setClassName(context, "com.zentatix.lib.privacy.TCPrivacyCenter").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void onBackground() {
    }

    public static ArrayList<String> getConsentKeys(Context context) {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : context.getSharedPreferences(PrefsHelper.PREFERENCES, Context.MODE_PRIVATE).getAll().keySet()) {
            for (String prefix : CONSENT_PREFIXES) {
                if (key.startsWith(prefix)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    public static boolean isConsentGranted(String value) {
        return !value.equals(ConsentValue.TC_CONSENT_REFUSED.toString());
    }

    public final void refuseAll() {
        for (String key : getConsentKeys(context)) {
            PrefsHelper.putString(context, key, "0");
        }
        refuseConsent();
    }

    public final void refuseConsent() {
        saveConsent("0");
        AnalyticsTracker.enabled = false;
    }

    public final void applyConsent(ConsentChoice choice) {
        applyConsent(ConsentValue.values()[choice.ordinal() + 1]);
    }

    /** Stores the answer and turns audience measurement on or off as its purpose was answered. */
    public final void applyConsent(ConsentValue consent) {
        saveConsent(consent.toString());
        AnalyticsTracker.enabled = ConsentManager.hasCategory4Consent();
    }

    // The TIMESTAMP is written by whoever takes a new answer, so that re-applying a stored answer at
    // start does not renew it.
    private void saveConsent(String code) {
        consentState = ConsentStatus.CONSENT_GIVEN;
        PrefsHelper.putString(context, "PRIVACY_CONSENT", code);
    }

    public final boolean isConfigured() {
        return context != null;
    }

    /**
     * Moves the values whose key has the prefix into pendingPreferences, and sums them up: refused
     * when none is granted, accepted when none is refused, mandatory when only mandatory ones are
     * granted, and mandatory with the user's choices otherwise.
     */
    public final ConsentValue consentForPrefix(String prefix, Map<String, String> values) {
        int accepted = 0;
        int mandatory = 0;
        int refused = 0;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                pendingPreferences.put(entry.getKey(), entry.getValue());
                if (entry.getValue().equals(ConsentValue.TC_CONSENT_ACCEPTED.toString())) {
                    accepted++;
                } else if (entry.getValue().equals(ConsentValue.TC_CONSENT_REFUSED.toString())) {
                    refused++;
                } else {
                    mandatory++;
                }
            }
        }
        if (accepted + mandatory == 0) {
            return ConsentValue.TC_CONSENT_REFUSED;
        }
        if (refused == 0) {
            return ConsentValue.TC_CONSENT_ACCEPTED;
        }
        return accepted == 0 ? ConsentValue.TC_CONSENT_MANDATORY : ConsentValue.TC_CONSENT_MANDATORY_ACCEPT;
    }

    /** Keeps the TCF ids of the granted vendors, purposes and features. */
    public final void updateTcfConsent(Set<Integer> vendorConsents, Set<Integer> vendorInterests, Set<Integer> purposes, Set<Integer> optionalPurposes, Set<Integer> features) {
        PrefsHelper.putString(context, "TCF_VENDOR_CONSENTS", TextUtils.join(",", vendorConsents));
        PrefsHelper.putString(context, "TCF_VENDOR_INTERESTS", TextUtils.join(",", vendorInterests));
        PrefsHelper.putString(context, "TCF_PURPOSES", TextUtils.join(",", purposes));
        PrefsHelper.putString(context, "TCF_OPTIONAL_PURPOSES", TextUtils.join(",", optionalPurposes));
        PrefsHelper.putString(context, "TCF_FEATURES", TextUtils.join(",", features));
    }

    public final boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public final void trackEvent(String type, String name) {
        ConsentLogger.log(3, "privacy center " + type + ": " + name + " (site " + siteId + ", privacy " + privacyId + ")");
    }

    public final void trackConsent(String type, String origin) {
        if (trackingEnabled) {
            trackEvent(type, origin);
        }
    }

    /** Forgets the answer, so that the privacy center asks again. */
    public final void resetConsent() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.PREFERENCES, Context.MODE_PRIVATE).edit();
        for (String key : getConsentKeys(context)) {
            editor.remove(key);
        }
        editor.remove("PRIVACY_CONSENT").remove("TIMESTAMP").putString("TCShouldDisplayPrivacyCenter", "1").apply();
        consentState = ConsentStatus.WAITING_FOR_CONSENT;
    }
}
