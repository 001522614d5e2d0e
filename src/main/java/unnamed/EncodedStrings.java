package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class EncodedStrings {
    public static int primaryCount;
    public static int secondaryCount;

    public static String decode(int a0, char a1, int a2) {
        return "";
    }
}
