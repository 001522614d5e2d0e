package unnamed;

/**
 * The user's OAuth token, null when none was issued.
 */
public final class AuthStore {
    public AuthToken authToken;
}
