package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharTableDecoder {

    public static void decode(String a0, String a1, char[] a2, int a3, int a4) {
    }
}
