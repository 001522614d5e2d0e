package unnamed;

/**
 * Integer helper of the SDK's obfuscated code: the sum of the first two operands, and the message builder (written from the calls, whose operands are
 * mixed-boolean forms of the counter steps; the trailing arguments only select the form).
 */
public class MixHelper {

    public static String concat(String a0, StringBuilder a1, String a2) {
        return a1.append(a0).append(a2).toString();
    }

    public static int mix(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }
}
