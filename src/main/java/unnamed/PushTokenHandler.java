package unnamed;

/**
 * Registers the push token with the out-of-band server of the device's client unless one of its
 * notification profiles already carries it.
 */
public final class PushTokenHandler implements NotificationProfilesCallback {
    public final BaseTokenService tokenService;
    public final PreferenceStore preferences;
    public final String pushToken;

    public PushTokenHandler(BaseTokenService tokenService, PreferenceStore preferences, String pushToken) {
        this.tokenService = tokenService;
        this.preferences = preferences;
        this.pushToken = pushToken;
    }

    /** The client the device's token was registered with, or null before the pairing. */
    public String thalesClientId() {
        return preferences.sharedPreferences.getString("THALES_CLIENT_ID", null);
    }

    /** Fetches the client's notification profiles; their answer decides whether the token is sent. */
    public void register() {
        String thalesClientId = thalesClientId();
        if (thalesClientId != null) {
            tokenService.fetchNotificationProfiles(thalesClientId, this);
        }
    }

    @Override
    public void onNotificationProfilesResult(NotificationProfileProvider result) {
        if (result.isFailed()) {
            return;
        }
        // A profile that carries the token means it is already known, so nothing is sent.
        for (NotificationProfile profile : result.getNotificationProfiles()) {
            if (pushToken.equals(profile.pushToken)) {
                return;
            }
        }
        tokenService.sendNotificationProfile(thalesClientId(), pushToken);
    }
}
