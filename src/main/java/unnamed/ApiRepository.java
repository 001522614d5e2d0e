package unnamed;

/**
 * Base of the repositories that call the backend for the signed-in user: each call first renews
 * the OAuth token when it is about to expire.
 */
public abstract class ApiRepository {
    public final IdentityApi2 api;
    public final AuthRepository auth;
    public final TokenRefresher tokenRefresher;

    public ApiRepository(IdentityApi2 api, AuthRepository auth) {
        this.api = api;
        this.auth = auth;
        this.tokenRefresher = new TokenRefresher(api, auth.authStore);
    }

    /**
     * The id of the signed-in user, after the token was renewed if needed.
     */
    public final String userId() {
        tokenRefresher.refreshIfExpired();
        return auth.authStore.authToken.userId;
    }
}
