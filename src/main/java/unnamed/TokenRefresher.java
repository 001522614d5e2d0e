/*
 * Keeps the session's OAuth2 token current: a token that is about to expire but still valid is
 * refreshed, stored back in the session and set as the API's bearer token.
 */
package unnamed;

import fr.mivaro.idn.core.errors.SessionExpiredError;

public final class TokenRefresher {
    public IdentityApi2 authApi;
    public AuthStore session;

    public TokenRefresher() {
    }

    public TokenRefresher(IdentityApi2 authApi, AuthStore session) {
        this.authApi = authApi;
        this.session = session;
    }

    public final void refreshIfExpired() {
        try {
            final AuthToken authToken = this.session.authToken;
            if (authToken == null) {
                throw ErrorFactory.createError(null, "API token is null");
            }
            // Tokens of any other grant type are left untouched.
            if (authToken.type != AccessToken.GrantType.OAUTH2) {
                return;
            }
            // A token that is already expired cannot be refreshed and raises SessionExpiredError
            // instead; a null token raises the error built by ErrorFactory.
            if (authToken.isAboutToExpire()) {
                if (authToken.isExpired()) {
                    throw new SessionExpiredError();
                }
                final AuthToken authToken2 = this.authApi.refreshToken(authToken);
                this.session.authToken = authToken2;
                this.authApi.setBearerToken(authToken2.accessToken);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves the method as it was thrown, not
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked error without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
