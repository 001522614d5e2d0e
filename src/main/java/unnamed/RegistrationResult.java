package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RegistrationResult extends unnamed.OobResult {

    String getClientId();

    Exception getException();

    Object getUserInfo(String a0);

    java.util.Set<String> getUserInfoKeys();

    boolean isFailed();

    boolean isSucceeded();

}
