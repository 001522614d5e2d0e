package util.sdk.core.security;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionCounters {

    public static long readFirst() {
        return 0;
    }

    public static long readSecond() {
        return 0;
    }
}
