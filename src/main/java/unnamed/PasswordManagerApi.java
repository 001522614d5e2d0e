package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PasswordManagerApi {

    boolean isLoggedIn();

    boolean isPasswordSet();

    void login(unnamed.ConfigEntry a0);

    void setPassword(unnamed.ConfigEntry a0);
}
