package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class BitArithmetic {

    public static int mask(int a0, int a1, int a2, int a3, int a4) {
        return 0;
    }
}
