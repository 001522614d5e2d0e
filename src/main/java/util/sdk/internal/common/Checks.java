package util.sdk.internal.common;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Checks {

    public static void checkNotNull(Object[] a0) {
    }
}
