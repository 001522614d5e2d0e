package util.provisioning;

import unnamed.SecureString;
import util.crypto6.SecureRandomSource;

public abstract class ProtocolFactory {

    public abstract BaseParameters process(KeyBundle2 keyBundle2, Payload payload);
    public abstract KeyBundle2 buildMessage(SecureString configEntry, String tenantName, byte[] serialNumber, byte[] manufacturer, SecureRandomSource secureRandomSource);

    // Members its callers use (added from the callers).
    public util.provisioning.BaseParameters parseResponse(util.provisioning.KeyBundle2 a0, util.provisioning.Payload a1) {
        return null;
    }
    // End of the members added from the callers.
}
