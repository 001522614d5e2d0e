package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBootstrap {
    public static Object appContext;
    public static byte[] data;
    public static int mask;
    public static int primaryCount;
    public static int secondaryCount;
    public static util.vendor.sdk.core.StorageHook storageHook;

    public static android.content.Context context() {
        return null;
    }

    public static String decode(byte a0, byte a1, byte a2) {
        return "";
    }

    public static byte[] decodeString(String a0) {
        return new byte[0];
    }
}
