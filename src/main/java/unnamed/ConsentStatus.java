package unnamed;

/**
 * Where the user stands on consent.
 */
public enum ConsentStatus {
    WAITING_FOR_CONSENT,
    CONSENT_GIVEN
}
