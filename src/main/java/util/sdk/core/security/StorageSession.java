package util.sdk.core.security;

/**
 * Written from its callers in util: only the members they use.
 */
public class StorageSession {

    public static void releaseStorage() {
    }
}
