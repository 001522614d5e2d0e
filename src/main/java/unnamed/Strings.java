package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Strings {

    public static String concat(String a0, StringBuilder a1) {
        return "";
    }
}
