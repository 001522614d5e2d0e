package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class EnableMode {
    public static Object ALWAYS_ENABLED;
    public static Object AUTOMATICALLY_ENABLED;
    public static Object CUSTOM;
    public static Object NONE;
    public static Object NONE_DISABLED;

    public static int values() {
        return 0;
    }
}
