package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ShiftMath {

    public static <T> int bitOffset(Class<T> a0, int a1, int a2) {
        return 0;
    }

    public static <T> int shiftFor(Class<T> a0, int a1, int a2) {
        return 0;
    }
}
