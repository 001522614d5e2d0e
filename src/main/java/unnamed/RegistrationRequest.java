package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class RegistrationRequest {
    public Object code;
    public Object credentials;
    public Object sessionId;
    public Object type;
    public Object value;

    public RegistrationRequest(String a0, String a1, unnamed.RegistrationRequest.CodeKind a2, unnamed.SecureString a3) {}

    public enum CodeKind {
        REGISTRATION_CODE;
    }
}
