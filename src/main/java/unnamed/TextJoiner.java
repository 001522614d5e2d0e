package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextJoiner {

    public static String append(String a0, StringBuilder a1) {
        return "";
    }
}
