/*
 * Treats modes 0 to 4 as enabled and every other int as disabled.
 */
package unnamed;

public final class ValidityChecker implements IntChecker {
    public static final ValidityChecker INSTANCE = new ValidityChecker();

    @Override
    public final boolean isEnabled(int mode) {
        int status;
        switch (mode) {
            case 0:
                status = 1;
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
            default:
                status = 0;
        }

        // Modes 0 to 4 map to statuses 1 to 5 and anything else maps to 0, so isEnabled(4) is true
        // while isEnabled(5) and isEnabled(-1) are false.
        return status != 0;
    }
}
