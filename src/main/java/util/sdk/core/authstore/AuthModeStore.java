package util.sdk.core.authstore;

/**
 * Written from its callers in util: only the members they use.
 */
public class AuthModeStore {

    public AuthModeStore(util.a.y.nativebridge.KeyParams a0, util.a.y.nativebridge.KeyLimits a1) {}

    public java.util.Set<unnamed.AuthMode> getActivatedModes() {
        return null;
    }
}
