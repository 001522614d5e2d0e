package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class OffsetMath {

    public static int combineDifference(int a0, int a1, int a2, int a3) {
        return 0;
    }

    public static int combineSum(int a0, int a1, int a2, int a3) {
        return 0;
    }
}
