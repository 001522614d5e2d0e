package unnamed;

import com.google.gson.Gson;

/**
 * The session kept on the device between launches: the registration form and the OAuth token,
 * as JSON in the preferences.
 */
public final class SessionStore {
    private static final String REGISTRATION_FORM = "REGISTRATION_FORM";
    private static final String AUTH_TOKEN = "AUTH_TOKEN";
    private final Gson gson = new Gson();
    public final PreferenceStore preferences;

    public SessionStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /** Reads the stored session into the repositories. */
    public final void restore(AccountRepository account, AuthRepository auth) {
        String form = preferences.sharedPreferences.getString(REGISTRATION_FORM, null);
        String token = preferences.sharedPreferences.getString(AUTH_TOKEN, null);
        account.registrationForm = form != null ? gson.fromJson(form, RegistrationForm.class) : null;
        auth.authStore.authToken = token != null ? gson.fromJson(token, AuthToken.class) : null;
        account.loggedIn = true;
    }

    public final void save(RegistrationForm form, AuthToken token) {
        preferences.sharedPreferences.edit()
                .putString(REGISTRATION_FORM, form != null ? gson.toJson(form) : null)
                .putString(AUTH_TOKEN, token != null ? gson.toJson(token) : null)
                .apply();
    }
}
