package fr.mivaro.idn.main;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import fr.mivaro.idn.net.Profile;
import fr.mivaro.idn.net.PushNotificationMessage;

import unnamed.AccountRepository;
import unnamed.AppStorage;
import unnamed.AuthRepository;
import unnamed.AuthSession;
import unnamed.RegistrationForm;
import unnamed.SessionStore;

import util.security.AuthConfig;

/**
 * The signed-in user as line A shows it, read from the current line's account and session.
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();
    /** Where the push left the pending authentication request, as the current line keeps it. */
    private static final String AUTH_MESSAGE = "AUTH_NOTIFICATION_MESSAGE";
    private static final String AUTH_EXPIRATION = "KEY_AUTH_NOTIFICATION_EXPIRATION";
    private final Environment environment = new Environment(AuthConfig.DEFAULT);
    private final Profiles profiles = new Profiles();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static AccountRepository account() {
        return AppComponent.getInstance().getAppComponent().get(AccountRepository.class);
    }

    /** The registration form of the signed-in user, read back from the stored session if needed. */
    static RegistrationForm form() {
        AccountRepository account = account();
        if (account.registrationForm == null) {
            AppComponent.getInstance().getAppComponent().get(SessionStore.class)
                    .restore(account, AppComponent.getInstance().getAppComponent().get(AuthRepository.class));
        }
        return account.registrationForm;
    }

    /** The user's first name, "" before the user is known. */
    public String getUserName() {
        RegistrationForm form = form();
        return form != null && form.identity.firstName != null ? form.identity.firstName : "";
    }

    /** First name and last name, as far as they are known. */
    public String getDisplayName() {
        RegistrationForm form = form();
        if (form == null) {
            return "";
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[] {form.identity.firstName, form.identity.lastName}) {
            if (part != null && !part.isEmpty()) {
                name.append(name.length() > 0 ? " " : "").append(part);
            }
        }
        return name.toString();
    }

    private static AppStorage storage() {
        return AppComponent.getInstance().getStorage();
    }

    /** The push message (JSON) of the pending authentication request, or null when none is. */
    public String getNotificationPayload() {
        return storage().prefs.getString(AUTH_MESSAGE, null);
    }

    /** The message id of the pending request, or null when none is pending or it can't be read. */
    public String getMessageId() {
        try {
            PushNotificationMessage message = new Gson().fromJson(getNotificationPayload(), PushNotificationMessage.class);
            return message != null ? message.getMessageId() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** When the pending request was pushed: it is kept for AuthSession.LIFETIME_MILLIS from then. */
    public long getRequestTime() {
        return storage().prefs.getLong(AUTH_EXPIRATION, -1L) - AuthSession.LIFETIME_MILLIS;
    }

    /** The request of that message is still waiting for its answer, in its lifetime. */
    public boolean isRequestPending(String messageId) {
        return messageId != null && messageId.equals(getMessageId())
                && System.currentTimeMillis() <= getRequestTime() + AuthSession.LIFETIME_MILLIS;
    }

    /**
     * A session no longer active answers no request: the pending one leaves the storage and the
     * current line's request session. An active one keeps it.
     */
    public void setActive(boolean active) {
        if (!active) {
            storage().editor.remove(AUTH_MESSAGE).remove(AUTH_EXPIRATION).apply();
            AppComponent.getInstance().getAppComponent().get(AuthSession.class).clear();
        }
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Profiles getProfiles() {
        return profiles;
    }

    /** The settings of the environment the app signs in to. */
    public static class Environment {
        private final AuthConfig authConfig;

        Environment(AuthConfig authConfig) {
            this.authConfig = authConfig;
        }

        public AuthConfig getAuthConfig() {
            return authConfig;
        }

        public util.config.AppConfig getConfig() {
            return new util.config.AppConfig(authConfig);
        }
    }

    /** The user's profiles: the current one is the signed-in user's registration. */
    public static class Profiles {
        /** The signed-in user's profile, or null before the user is known. */
        public Profile getCurrentProfile() {
            RegistrationForm form = form();
            if (form == null) {
                return null;
            }
            Profile profile = new Profile();
            profile.setUserId(form.seresId);
            profile.setPrimaryEmail(form.email.email);
            profile.setPrimaryPhone(form.mobileNumber.mobileNumber != null ? form.mobileNumber.get() : null);
            return profile;
        }
    }
}
