package unnamed;

/**
 * The authentication request the auth screen answers: how it came (from a service or a QR code)
 * and what it shows.
 */
public final class AuthRequest {
    public final AuthType method;
    public final AuthContext authContext;

    public AuthRequest(AuthSession.Request request, AuthContext authContext) {
        this.method = request.authType;
        this.authContext = authContext;
    }
}
