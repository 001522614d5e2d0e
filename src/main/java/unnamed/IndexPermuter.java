package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class IndexPermuter {

    public static int index(int a0, int a1, int a2, int a3, int a4) {
        return 0;
    }
}
