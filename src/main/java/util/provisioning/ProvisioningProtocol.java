package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningProtocol {

    public ProvisioningProtocol() {}

    public util.provisioning.ManagedResource buildMessage(unnamed.SecureString a0, byte[] a1, Object a2, byte[] a3, Object a4) {
        return null;
    }

    public static byte getBlockSize() {
        return 0;
    }

    public util.provisioning.Linker process(util.provisioning.ManagedResource a0, util.provisioning.ProvisioningResponse a1) {
        return null;
    }
}
