package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class FocusState {
    public static Object FOCUSED;
    public static Object UNFOCUSED;

    public static int values() {
        return 0;
    }
}
