package util.codec2;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProtocolUtil {

    public static void checkInput(unnamed.SecureInput a0, util.sdk.core.storage.VirtualStorage a1) {
    }

    public static void checkType(unnamed.AuthInput a0, util.fingerprint.transform.NativeSessionHandle a1) {
    }

    public static <T> T getRequired(Object node, String key, Class<T> type) {
        return getRequired((util.sdk.core.json.ConfigNode) node, key, type);
    }

    /** The value under the key, of the given type; a missing key or another type is a ConfigException. */
    public static <T> T getRequired(util.sdk.core.json.ConfigNode node, String key, Class<T> type) {
        Object value = node.get(key);
        if (!type.isInstance(value)) {
            throw new util.sdk.core.json.ConfigException(key);
        }
        return type.cast(value);
    }

    /** Whether the key parameters hold key data (a salt) to clean up. */
    public static boolean hasPayload(util.a.y.nativebridge.KeyParams keyParams) {
        byte[] salt = keyParams.getSalt();
        return salt != null && salt.length > 0;
    }

    public static Object toBytes(int a0, int a1) {
        return null;
    }
}
