package util.otp2;

import com.gemalto.idp.mobile.core.IdpException;

import java.util.Collections;

import unnamed.SeedType;

import util.a.y.nativebridge.NativeKey;
import util.app.core.callbacks.AuthModeCallback;
import util.provisioning.Channel;
import util.session.Session;

/**
 * A provisioning session for one kind of token seed: the seed comes from the provisioning
 * channel into the native key; provision does it on a worker thread and reports to the callback.
 */
public class SeedProvisioner extends Session {

    public SeedProvisioner(Channel channel, NativeKey key, SeedType.Kind kind) {
        super(channel, key);
    }

    public void provision(String tokenName, int version, int couplingMode, byte[] customData,
            AuthModeCallback callback) {
        new Thread(() -> {
            try {
                connect(tokenName, version);
                callback.onAuthModeReady(callback.createAuthMode(tokenName, customData),
                        Collections.emptyMap());
            } catch (IdpException e) {
                callback.onAuthFailure(e);
            }
        }).start();
    }
}
