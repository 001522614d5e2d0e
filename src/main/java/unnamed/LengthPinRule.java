package unnamed;

/**
 * The new code must hold between minLength and maxLength characters.
 */
public final class LengthPinRule implements PinRule {
    private final int minLength;
    private final int maxLength;

    public LengthPinRule(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public boolean isBrokenBy(String oldPin, String newPin) {
        return newPin.length() < minLength || newPin.length() > maxLength;
    }
}
