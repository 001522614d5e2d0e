package util.auth.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ChallengeFormat {
    ALPHANUMERIC, HEXADECIMAL, NUMERIC;
}
