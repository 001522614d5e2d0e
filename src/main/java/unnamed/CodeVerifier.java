package unnamed;

/**
 * What a forgotten-code prompt knows of the request it interrupts: how the request came (a QR code
 * or a service) and its details.
 */
public final class CodeVerifier {
    public final AuthType authMethod;
    public final AuthContext context;

    public CodeVerifier(AuthType authMethod, AuthContext context) {
        this.authMethod = authMethod;
        this.context = context;
    }
}
