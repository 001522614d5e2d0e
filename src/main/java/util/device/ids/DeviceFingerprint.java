package util.device.ids;

/** A device fingerprint kept as a token's binding. */
public class DeviceFingerprint extends AbstractFingerprint {
}
