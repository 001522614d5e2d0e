package util.sdk.core.authstore;

/**
 * The token's store of activated authentication modes, under the name SecureTokenStore uses.
 * Written from its callers in util: only the members they use.
 */
public class AuthModeStore extends util.auth.core.store.AuthModeStore {
    public AuthModeStore(util.a.y.nativebridge.KeyParams a0, util.a.y.nativebridge.KeyLimits a1) {
        super(a0, a1);
    }
}
