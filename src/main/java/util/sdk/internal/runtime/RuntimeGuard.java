package util.sdk.internal.runtime;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RuntimeGuard {

    public static boolean getInstance() {
        return false;
    }
}
