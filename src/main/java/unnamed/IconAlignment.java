package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class IconAlignment {
    public static Object CENTER;
    public static Object LEFT;
    public static Object RIGHT;

    public static int values() {
        return 0;
    }
}
