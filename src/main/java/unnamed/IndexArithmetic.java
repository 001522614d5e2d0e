package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class IndexArithmetic {

    public static int evaluate(int a0, int a1, int a2, int a3) {
        return 0;
    }
}
