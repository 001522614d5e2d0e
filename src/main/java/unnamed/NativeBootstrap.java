package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBootstrap {
    public static Object appContext;
    public static Object data;
    public static int mask;
    public static int primaryCount;
    public static Object secondaryCount;
    public static int storageHook;

    public static android.content.Context context() {
        return null;
    }

    public static String decode(byte a0, byte a1, byte a2) {
        return "";
    }

    public static String decodeString(String a0) {
        return "";
    }
}
