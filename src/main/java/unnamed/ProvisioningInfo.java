package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningInfo {

    public ProvisioningInfo(unnamed.SecureString a0, util.codec.EncodedText a1, util.codec.EncodedText a2, util.codec.EncodedText a3, util.codec.EncodedText a4, util.codec.EncodedText a5, util.codec.EncodedText a6) {}
}
