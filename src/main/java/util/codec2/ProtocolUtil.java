package util.codec2;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProtocolUtil {

    public static void checkInput(unnamed.SecureInput a0, util.sdk.core.storage.VirtualStorage a1) {
    }

    public static void checkType(unnamed.AuthInput a0, util.fingerprint.transform.NativeSessionHandle a1) {
    }

    public static <T> T getRequired(Object a0, String a1, Class<T> a2) {
        return null;
    }

    public static <T> T getRequired(util.sdk.core.json.ConfigNode a0, String a1, Class<T> a2) {
        return null;
    }

    public static void hasPayload(util.a.y.nativebridge.KeyParams a0) {
    }

    public static Object toBytes(int a0, int a1) {
        return null;
    }
}
