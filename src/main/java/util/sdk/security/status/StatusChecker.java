package util.sdk.security.status;

/**
 * Written from its callers in util: only the members they use.
 */
public class StatusChecker {

    public static void check(int a0) {
    }
}
