package unnamed;

/**
 * Integer helper of the SDK's obfuscated code (as BitMath: the sum of the first two operands;
 * the other operands are the obfuscator's constants).
 */
public class CounterStep {

    public static int apply(int a0, int a1, int a2, int a3) {
        return a0 + a1;
    }
}
