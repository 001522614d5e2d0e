package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to register a user with the OOB server: the user id, the alias the user's session is
 * opened under, how the user proves the registration (a registration code) with its value, and
 * the notification profiles the user is reached on.
 */
public class RegistrationRequest {
    public final String code;
    public final List<Credential> credentials = new ArrayList<>();
    public final String sessionId;
    public final CodeKind type;
    public final SecureString value;

    public RegistrationRequest(String userId, String userAlias, CodeKind type, SecureString value) {
        this.code = userId;
        this.sessionId = userAlias;
        this.type = type;
        this.value = value;
    }

    public enum CodeKind {
        REGISTRATION_CODE;
    }
}
