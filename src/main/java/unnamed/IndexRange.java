package unnamed;

/**
 * Integer helper of the SDK's obfuscated code (as BitMath: the sum of the first two operands;
 * the other operands are the obfuscator's constants).
 */
public class IndexRange {

    public static int mirror(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }
}
