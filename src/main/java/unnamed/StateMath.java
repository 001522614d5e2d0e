package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class StateMath {

    public static int mix(int a0, int a1, int a2, int a3) {
        return 0;
    }
}
