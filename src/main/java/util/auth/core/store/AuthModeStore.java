package util.auth.core.store;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.ActivationListener;
import unnamed.AuthMode;

/**
 * The authentication modes activated for one token (besides its PIN), with the store's id.
 * Multi-auth mode is on while at least one mode is active.
 * Written from its callers in util: only the members they use.
 */
public class AuthModeStore {
    private final Set<AuthMode> activatedModes = new LinkedHashSet<>();
    private final String uuid = UUID.randomUUID().toString();

    public AuthModeStore(util.a.y.nativebridge.KeyParams a0, util.a.y.nativebridge.KeyLimits a1) {}

    public synchronized void activateAuthMode(AuthMode a0, ActivationListener a1) {
        activatedModes.add(a0);
    }

    public synchronized void deactivateAuthMode(AuthMode a0) {
        activatedModes.remove(a0);
    }

    public synchronized Set<AuthMode> getActivatedModes() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(activatedModes));
    }

    public synchronized boolean isAuthModeActive(AuthMode a0) {
        return activatedModes.contains(a0);
    }

    public synchronized boolean isMultiAuthModeEnabled() {
        return !activatedModes.isEmpty();
    }

    public String getUUID() {
        return uuid;
    }
}
