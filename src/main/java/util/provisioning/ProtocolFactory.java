/*
 * Contract for a provisioning protocol: buildMessage derives a KeyBundle2 from device data, and
 * process turns a KeyBundle2 and Payload into BaseParameters.
 */
package util.provisioning;

import unnamed.SecureString;
import util.crypto6.SecureRandomSource;

public abstract class ProtocolFactory {

    public abstract BaseParameters process(KeyBundle2 keyBundle2, Payload payload);
    public abstract KeyBundle2 buildMessage(SecureString configEntry, String tenantName, byte[] serialNumber, byte[] manufacturer, SecureRandomSource secureRandomSource);
}
