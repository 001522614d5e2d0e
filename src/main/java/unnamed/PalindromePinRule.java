package unnamed;

/**
 * The new code must not read the same both ways (1221).
 */
public final class PalindromePinRule implements PinRule {
    @Override
    public boolean isBrokenBy(String oldPin, String newPin) {
        return new StringBuilder(newPin).reverse().toString().equals(newPin);
    }
}
