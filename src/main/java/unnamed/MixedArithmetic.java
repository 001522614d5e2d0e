package unnamed;

/**
 * Integer helper of the SDK's obfuscated code: the sum of the first two operands (written from the calls, whose operands are
 * mixed-boolean forms of the counter steps; the trailing arguments only select the form).
 */
public class MixedArithmetic {

    public static int evaluate(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }
}
