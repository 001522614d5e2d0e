package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class MinterState {
    public static int primaryCount;
    public static int secondaryCount;
}
