package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class MixHelper {

    public static String concat(String a0, StringBuilder a1, String a2) {
        return "";
    }

    public static int mix(int a0, int a1, int a2, int a3, int a4) {
        return 0;
    }
}
