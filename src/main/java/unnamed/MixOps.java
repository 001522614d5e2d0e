package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class MixOps {

    public static int combine(int a0, int a1, int a2, int a3, int a4) {
        return 0;
    }
}
