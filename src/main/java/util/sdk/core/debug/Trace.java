package util.sdk.core.debug;

/**
 * Written from its callers in util: only the members they use.
 */
public class Trace {

    public static void log(Object[] a0) {
    }
}
