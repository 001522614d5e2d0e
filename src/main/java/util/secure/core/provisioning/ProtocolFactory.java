package util.secure.core.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProtocolFactory {

    public util.secure.core.provisioning.KeyBundle buildMessage(unnamed.SecureString a0, String a1, byte[] a2, byte[] a3, util.crypto6.SecureRandomSource a4) {
        return null;
    }

    public util.provisioning.KeyBundle2 buildMessage(unnamed.SecureString a0, String a1, byte[] a2, byte[] a3, util.sdk.core.crypto.CryptoParams a4) {
        return null;
    }

    public util.provisioning.BaseParameters parseResponse(util.provisioning.KeyBundle2 a0, util.provisioning.Payload a1) {
        return null;
    }

    public util.secure.core.provisioning.BaseParameters process(util.secure.core.provisioning.KeyBundle a0, util.secure.core.provisioning.Payload a1) {
        return null;
    }
}
