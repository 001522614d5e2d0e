/*
 * Four pairing cases: first pairing, forgotten secret code, post-activation and repairing.
 */
package unnamed;

public enum PairingStep {
    FIRST_PAIRING,
    FORGOT_SECRET_CODE,
    POST_ACTIVATION,
    REPAIRING
}
