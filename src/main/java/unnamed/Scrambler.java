package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Scrambler {

    public static int combine(int a0, int a1, int a2, int a3) {
        return 0;
    }

    public static void fillChars(String a0, String a1, char[] a2, int a3, int a4) {
    }

    public static int offset(int a0, int a1, int a2, int a3) {
        return 0;
    }
}
