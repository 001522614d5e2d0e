package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharPermuter {

    public static void permute(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
    }
}
