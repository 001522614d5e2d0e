package unnamed;

/**
 * Shift amounts of the SDK's native-memory scrambling.
 */
public class BitUtil {

    public static <T> int bitOffset(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int bitShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int rotationShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int scaledShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftAmount(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftCount(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftFor(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftWidth(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }
}
