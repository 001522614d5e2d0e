package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The privacy center's state: the user's consent, kept in the privacy preferences under
 * PRIVACY_CONSENT (0 refused, 1 accepted, 2 mandatory only, 3 mandatory and chosen purposes), one
 * PRIVACY_CAT_* key per purpose, and the TIMESTAMP of the answer.
 */
public final class PrivacyManager {
    public static final String CATEGORY_PREFIX = "PRIVACY_CAT_";
    private static PrivacyManager instance;

    public int siteId;
    public int privacyId;
    public Context context;
    public ConsentStatus consentState = ConsentStatus.WAITING_FOR_CONSENT;
    public String consentVersion;

    public static synchronized PrivacyManager getInstance() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    public final void initConfigs() {
        ConfigManager.getInstance().loadConfig("privacy");
    }

    public static ArrayList<String> getConsentKeys(Context context) {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : context.getSharedPreferences(PrefsHelper.PREFERENCES, Context.MODE_PRIVATE).getAll().keySet()) {
            if (key.startsWith(CATEGORY_PREFIX)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public final void refuseAll() {
        for (String key : getConsentKeys(context)) {
            PrefsHelper.putString(context, key, "0");
        }
        saveConsent("0");
    }

    public final void applyConsent(ConsentChoice choice) {
        saveConsent(String.valueOf(choice.ordinal() + 1));
    }

    private void saveConsent(String code) {
        consentState = ConsentStatus.CONSENT_GIVEN;
        PrefsHelper.putString(context, "PRIVACY_CONSENT", code);
        PrefsHelper.putString(context, "TIMESTAMP", String.valueOf(System.currentTimeMillis()));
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
