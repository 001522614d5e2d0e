package util.codec.stream.debug;

/**
 * Written from its callers in util: only the members they use.
 */
public class DebugLog {

    public static <T> void log(boolean a0, Class<T> a1, String a2) {
    }
}
