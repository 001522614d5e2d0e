package unnamed;

/**
 * The new code must not be a run of successive digits, going up (1234) or down (4321).
 */
public final class SeriesPinRule implements PinRule {
    @Override
    public boolean isBrokenBy(String oldPin, String newPin) {
        if (newPin.length() < 2) {
            return false;
        }
        int step = newPin.charAt(1) - newPin.charAt(0);
        if (step != 1 && step != -1) {
            return false;
        }
        for (int i = 2; i < newPin.length(); i++) {
            if (newPin.charAt(i) - newPin.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }
}
