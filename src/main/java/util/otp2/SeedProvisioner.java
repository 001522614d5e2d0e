package util.otp2;

/**
 * Written from its callers in util: only the members they use.
 */
public class SeedProvisioner {

    public SeedProvisioner(util.provisioning.Channel a0, util.a.y.nativebridge.NativeKey a1, Object a2) {}
}
