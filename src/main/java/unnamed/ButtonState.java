package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ButtonState {
    public static Object DISABLED;
    public static Object NORMAL;
    public static Object SELECTED;

    public static int values() {
        return 0;
    }
}
