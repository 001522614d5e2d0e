package unnamed;

/**
 * What the pairing flow keeps between screens: the activation code in use and the request that
 * waits for the user's decision.
 */
public final class PairingState {
    public ActivationCode activationCode;
    public ActivationCode activation;
    public ActivationDetails pendingRequest;
    /** The registration code the pairing returned, for the token provisioning of the device. */
    public String registrationCode;
}
