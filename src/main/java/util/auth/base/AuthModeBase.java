/*
 * Abstract SeedRequest base for an auth mode holder: it keeps a name, a KeyParams and a KeyLimits
 * for subclasses and leaves all behaviour abstract, including PIN change, upgrade to multi-auth
 * mode, and activating, deactivating and querying single AuthMode values.
 */
package util.auth.base;

import java.util.Set;

import unnamed.ActivationListener;
import unnamed.AuthMode;
import unnamed.SeedRequest;
import unnamed.PinData;

import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;

public abstract class AuthModeBase implements SeedRequest
{
    /**
     * Protected so subclasses fill them; the base class itself never reads or writes these three
     * fields.
     */
    protected String         authName;
    protected KeyParams      settings;
    protected KeyLimits      store;

    public abstract boolean isMultiAuthModeEnabled();

    public abstract boolean isSoft();

    public abstract int getUserTokenId();

    public abstract void upgradeToMultiAuthMode(PinData oldPin);

    public abstract void activateAuthMode(AuthMode authModeId, ActivationListener param);

    public abstract void deactivateAuthMode(AuthMode authModeId);

    public abstract boolean isAuthModeActive(AuthMode authModeId);

    public abstract Set<AuthMode> getActivatedModes();

    @Override
    public abstract String getName();

    @Override
    public abstract String getUUID();

    @Override
    public abstract void changePin(PinData oldPin, PinData newPin);
}
