package unnamed;

/**
 * The answer of pair and repair: the registration code the token provisioning of the device uses.
 */
public final class PairingResponse {
    public String registrationCode;
    public String status;
}
