package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PasswordManager {

    boolean isPasswordSet();

    void login(unnamed.SecureString a0);

    void setPassword(unnamed.SecureString a0);
}
