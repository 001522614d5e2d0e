package util.fingerprint;

import android.content.SharedPreferences;

/**
 * Line A's settings kept in the app storage: the activation state of the device, the user's
 * identifier at the identity provider and whether the fingerprint may replace the security code.
 */
public class FingerprintPreferences {
    private static final String ACTIVATION_STATE = "ACTIVATION_STATE";
    private static final String USER_IDENTIFIER = "USER_IDENTIFIER";
    private static final String FINGERPRINT_ENABLED = "FINGERPRINT_ENABLED";

    private final SharedPreferences prefs;

    public FingerprintPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** 0 until line A's activation stored another state (4 once paired and activated). */
    public int getActivationState() {
        return prefs.getInt(ACTIVATION_STATE, 0);
    }

    public void setActivationState(int state) {
        prefs.edit().putInt(ACTIVATION_STATE, state).apply();
    }

    public String getUserIdentifier() {
        return prefs.getString(USER_IDENTIFIER, null);
    }

    public void setUserIdentifier(String identifier) {
        prefs.edit().putString(USER_IDENTIFIER, identifier).apply();
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean(FINGERPRINT_ENABLED, false);
    }

    public void setFingerprintEnabled(boolean enabled) {
        prefs.edit().putBoolean(FINGERPRINT_ENABLED, enabled).apply();
    }
}
