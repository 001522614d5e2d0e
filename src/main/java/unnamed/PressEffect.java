package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class PressEffect {
    public static Object HIGHLIGHT;
    public static Object RIPPLE;

    public static int values() {
        return 0;
    }
}
