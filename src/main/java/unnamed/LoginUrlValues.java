package unnamed;

/**
 * The values of the partner login URL that the token request must repeat: the OAuth state and
 * the PKCE code verifier.
 */
public final class LoginUrlValues {
    public String state;
    public String codeVerifier;
}
