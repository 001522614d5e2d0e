package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class DifferenceMath {

    public static int difference(int a0, int a1, int a2, int a3) {
        return 0;
    }
}
