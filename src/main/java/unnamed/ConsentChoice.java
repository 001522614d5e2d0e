package unnamed;

/**
 * A consent answer: all accepted, only the mandatory purposes, or the mandatory ones accepted
 * with the user's own choices.
 */
public enum ConsentChoice {
    TC_CONSENT_ACCEPTED,
    TC_CONSENT_MANDATORY,
    TC_CONSENT_MANDATORY_ACCEPT
}
