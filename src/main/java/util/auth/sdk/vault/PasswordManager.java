package util.auth.sdk.vault;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PasswordManager {
}
