package util.licensing;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Constants {
    LICENSED_FEATURE, SECURE_PINPAD;

    public int bitIndex() {
        return 0;
    }
}
