package util.auth.core.session;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisionSession {

    public ProvisionSession(util.provisioning.Channel a0, util.a.y.nativebridge.NativeKey a1) {}
}
