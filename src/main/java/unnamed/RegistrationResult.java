package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RegistrationResult {

    String getClientId();

    Object getException();

    String getUserInfo(String a0);

    Object getUserInfoKeys();

    boolean isFailed();

    boolean isSucceeded();

    unnamed.RegistrationResult register(unnamed.RegistrationRequest a0);
}
