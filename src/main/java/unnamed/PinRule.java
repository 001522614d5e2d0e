package unnamed;

/**
 * A rule that a new secret code must meet. A rule without a check breaks no code.
 */
public interface PinRule {
    /**
     * Tells whether newPin breaks this rule; oldPin is the code it replaces, or null on creation.
     */
    default boolean isBrokenBy(String oldPin, String newPin) {
        return false;
    }
}
