package util.sdk.core.logging;

/**
 * Written from its callers in util: only the members they use.
 */
public class Logger {

    public static void log(boolean a0, Class a1, String a2) {
    }

    public static void log(boolean a0, String a1, String a2) {
    }
}
