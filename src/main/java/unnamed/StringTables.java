package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class StringTables {

    public static void fill(String a0, String a1, char[] a2, int a3, int a4) {
    }
}
