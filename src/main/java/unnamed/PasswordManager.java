package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PasswordManager {

    boolean isPasswordSet();

    void login(unnamed.SecureString password) throws com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

    void setPassword(unnamed.SecureString password) throws com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
}
