package util.licensing;

/**
 * The features a licence grants, one bit each in its feature bits.
 */
public enum Constants {
    LICENSED_FEATURE, SECURE_PINPAD, OOB;

    /** The bit of this feature in the licence's feature bits. */
    public int bitIndex() {
        return ordinal();
    }
}
