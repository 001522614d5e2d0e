/*
 * A shared stateless checker that accepts only the values 1 and 2 and rejects every other int.
 */
package unnamed;

public final class ValueValidator implements IntChecker {
    public static final ValueValidator INSTANCE = new ValueValidator();

    public final boolean check(int value) {
        switch (value) {
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
