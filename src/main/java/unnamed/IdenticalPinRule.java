package unnamed;

/**
 * The new code must differ from the code it replaces.
 */
public final class IdenticalPinRule implements PinRule {
    @Override
    public boolean isBrokenBy(String oldPin, String newPin) {
        return newPin.equals(oldPin);
    }
}
