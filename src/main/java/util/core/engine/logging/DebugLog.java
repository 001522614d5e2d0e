package util.core.engine.logging;

/**
 * Written from its callers in util: only the members they use.
 */
public class DebugLog {

    public static void write(boolean a0, Class a1, String a2) {
    }
}
