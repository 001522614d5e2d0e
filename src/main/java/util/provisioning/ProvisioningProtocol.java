package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningProtocol {

    public ProvisioningProtocol() {}

    public static byte getBlockSize() {
        return 0;
    }

    public util.provisioning.Linker process(util.provisioning.ManagedResource a0, util.provisioning.ProvisioningResponse a1) {
        return null;
    }
}
