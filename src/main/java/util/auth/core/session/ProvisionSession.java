package util.auth.core.session;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import java.util.Collections;

import util.a.y.nativebridge.NativeKey;
import util.auth.base.AuthCallback;
import util.auth.core.provisioner.Provisioner;
import util.provisioning.Channel;
import util.session.Session;

/**
 * A token's provisioning session: the seed comes from the provisioning channel into the native key,
 * at once or on a worker thread that reports to the auth callback.
 */
public class ProvisionSession extends Session implements Provisioner {

    public ProvisionSession(Channel channel, NativeKey key) {
        super(channel, key);
    }

    @Override
    public void provision(String tokenName, int version) throws IdpProvisioningException {
        connect(tokenName, version);
    }

    public void provision(String tokenName, int version, int couplingMode, byte[] customData,
            AuthCallback callback) {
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
