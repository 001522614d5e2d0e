package util.auth.core.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class AuthModeStore {

    public AuthModeStore(util.a.y.nativebridge.KeyParams a0, util.a.y.nativebridge.KeyLimits a1) {}

    public void activateAuthMode(unnamed.AuthMode a0, unnamed.ActivationListener a1) {
    }

    public void deactivateAuthMode(unnamed.AuthMode a0) {
    }

    public java.util.Set<unnamed.AuthMode> getActivatedModes() {
        return null;
    }

    public String getUUID() {
        return "";
    }

    public boolean isAuthModeActive(unnamed.AuthMode a0) {
        return false;
    }

    public boolean isMultiAuthModeEnabled() {
        return false;
    }
}
