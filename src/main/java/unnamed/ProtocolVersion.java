package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ProtocolVersion {
    PROVISIONING_PROTOCOL_V1, PROVISIONING_PROTOCOL_V3, PROVISIONING_PROTOCOL_V5;

    public int getVersion() {
        return 0;
    }
}
