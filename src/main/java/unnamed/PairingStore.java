package unnamed;

/**
 * The pairing in progress, null when none.
 */
public final class PairingStore {
    public PairingState pairingState;
    /** Why the device is being paired. */
    public PairingStep pairingStep = PairingStep.FIRST_PAIRING;
}
