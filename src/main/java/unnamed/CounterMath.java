package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class CounterMath {

    public static int advance(int a0, int a1, int a2, int a3) {
        return 0;
    }

    public static int step(int a0, int a1, int a2, int a3, int a4) {
        return 0;
    }
}
