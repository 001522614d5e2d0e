package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class PinCodec {
    public static int primaryCount;
    public static int secondaryCount;

    public static util.auth.request.NativeKey encode(String a0) {
        return null;
    }

    public static void setErrorFactory(unnamed.ErrorFactory a0) {
    }
}
