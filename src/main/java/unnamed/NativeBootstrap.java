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

    /** The application context the token service handed over (appContext). */
    public static android.content.Context context() {
        return (android.content.Context) appContext;
    }

    public static String decode(byte a0, byte a1, byte a2) {
        return "";
    }

    /** Decodes a hidden string of the native set-up; the tables are blank, so nothing is decoded. */
    public static String decodeString(String encoded) {
        return new String(encoded.toCharArray());
    }
}
