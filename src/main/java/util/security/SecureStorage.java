package util.security;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecureStorage {

    public static void releaseStorage() {
    }
}
