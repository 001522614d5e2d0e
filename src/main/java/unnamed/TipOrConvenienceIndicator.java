package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum TipOrConvenienceIndicator {
    FIXED, PERCENTAGE, PROMPT_CONSUMER;
}
