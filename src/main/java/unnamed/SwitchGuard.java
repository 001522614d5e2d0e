/*
 * Steps a static counter that advanceCounter stores modulo 128. Two methods return normally or
 * throw depending on whether the counter plus a constant is odd.
 */
package unnamed;

// Counter arithmetic whose results are discarded; only the parity branches have an effect.
public final class SwitchGuard {
    public static int counter = 1;

    public static void checkState() {
        int value = counter;
        // Throws a NullPointerException when counter + 51 is odd; the starting counter 1 gives 52,
        // so the method returns.
        int sum = value + 51;
        int remainder = sum % 128;
        if ((sum % 2 != 0 ? 1 : 0) == 0) {
            value += 33;
            int next = value % 128;
            int parity = value % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void advanceCounter() {
        // From counter 1, the sum 16 is even, so nothing is thrown and counter becomes (16 + 29) %
        // 128 = 45; an odd sum throws ArithmeticException.
        int sum = counter + 15;
        int remainder = sum % 128;
        if ((sum % 2 != 0 ? 78 : 27) != 27) {
            try {
                int quotient = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        remainder += 29;
        counter = remainder % 128;
        int parity = remainder % 2;
    }
}
