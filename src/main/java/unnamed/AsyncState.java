package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class AsyncState {
    public static Object SENTINEL;
    public static Object UPDATER;
}
