package unnamed;

/**
 * The authentication request in progress, from the push that announced it to the user's answer.
 */
public final class AuthSession {
    /** A request is answered within two minutes of its push. */
    public static final long LIFETIME_MILLIS = 120000L;

    public final LiveValue<ActionResult> authState = new LiveValue<>();
    public final Request request = new Request();

    public static final class Request {
        public AuthType authType = AuthType.CLASSIC;
        /** When the request expires, or -1 when none is pending. */
        public long expiresAt = -1L;
        /** What the request shows (service, title, image, text), once its details have come. */
        public AuthContext context;

        public boolean isExpired() {
            return expiresAt == -1L || System.currentTimeMillis() > expiresAt;
        }
    }

    /** A push announced a request: it waits for the user's answer until it expires. */
    public void start(AuthType authType) {
        request.authType = authType;
        request.expiresAt = System.currentTimeMillis() + LIFETIME_MILLIS;
        authState.postValue(new ActionResult(ActionResult.Status2.PENDING));
    }

    /** The request was answered: none is pending any more. */
    public void clear() {
        request.expiresAt = -1L;
    }
}
