package unnamed;

/**
 * Tip or convenience indicator of a merchant-presented QR code (EMVCo tag 55), undefined while the
 * code does not carry the tag.
 */
public enum TipIndicator {
    UNDEFINED, PROMPT_CONSUMER, FIXED, PERCENTAGE;
}
