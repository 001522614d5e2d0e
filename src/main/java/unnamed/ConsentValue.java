package unnamed;

/**
 * A stored consent value: the code kept in the privacy preferences is its value as text.
 */
public enum ConsentValue {
    TC_CONSENT_REFUSED(0),
    TC_CONSENT_ACCEPTED(1),
    TC_CONSENT_MANDATORY(2),
    TC_CONSENT_MANDATORY_ACCEPT(3);

    private final int value;

    ConsentValue(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
