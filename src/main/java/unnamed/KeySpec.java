package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeySpec implements unnamed.KeyPolicy {
    public static Object DEFAULT;
    public Object a;
    public Object b;
    public Object binding;
    public static Object config;
    public Object exportable;
    public Object fingerprintSource;
    public Object params;
    public Object serviceConfig;

    public KeySpec(boolean a0, util.auth.core.params.TokenParams a1) {}

    public KeySpec(boolean a0, util.fingerprint.SecureChannelConfig a1) {}

    public KeySpec(boolean a0, util.sdk.core.binding.BindingData a1) {}

    public KeySpec(boolean a0, unnamed.ServiceConfig a1) {}

    public Object getBinding() {
        return null;
    }
}
