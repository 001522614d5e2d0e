package unnamed;

/**
 * The new code must not repeat one character all along (1111).
 */
public final class UniformPinRule implements PinRule {
    @Override
    public boolean isBrokenBy(String oldPin, String newPin) {
        for (int i = 1; i < newPin.length(); i++) {
            if (newPin.charAt(i) != newPin.charAt(0)) {
                return false;
            }
        }
        return true;
    }
}
