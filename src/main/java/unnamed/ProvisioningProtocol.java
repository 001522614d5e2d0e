package unnamed;

/**
 * The provisioning protocols, each with its version number (the number the server and the
 * protocol registry use).
 */
public enum ProvisioningProtocol {
    PROVISIONING_PROTOCOL_V1(1), PROVISIONING_PROTOCOL_V2(2), PROVISIONING_PROTOCOL_V3(3), PROVISIONING_PROTOCOL_V5(5);

    private final int version;

    ProvisioningProtocol(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
