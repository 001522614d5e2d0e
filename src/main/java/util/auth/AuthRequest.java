package util.auth;

import unnamed.AppStorage;

/**
 * The authentication request a push left pending: its kind comes with the screen that answers it
 * (extra AUTH, "QR" for a QR code), its expiry is kept in the app storage, where the push put it
 * for two minutes.
 */
public class AuthRequest {
    public static final String EXTRA_TYPE = "AUTH";
    static final String KEY_MESSAGE = "AUTH_NOTIFICATION_MESSAGE";
    static final String KEY_EXPIRATION = "KEY_AUTH_NOTIFICATION_EXPIRATION";

    public enum Type {
        CLASSIC,
        QR_CODE;

        /** "QR", in any case, is a QR code request; anything else a classic one. */
        public static Type fromExtra(String value) {
            return "QR".equalsIgnoreCase(value) ? QR_CODE : CLASSIC;
        }
    }

    public final Type type;
    private final AppStorage storage;

    public AuthRequest(Type type, AppStorage storage) {
        this.type = type;
        this.storage = storage;
    }

    /** No request is pending any more, or its two minutes are over. */
    public boolean isExpired() {
        return storage.prefs.getString(KEY_MESSAGE, null) == null
                || storage.prefs.getLong(KEY_EXPIRATION, -1L) < System.currentTimeMillis();
    }

    /** The request is answered: it leaves the storage. */
    public void close() {
        storage.editor.remove(KEY_MESSAGE).remove(KEY_EXPIRATION).apply();
    }
}
