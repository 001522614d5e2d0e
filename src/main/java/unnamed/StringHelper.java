package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class StringHelper {

    public static void append(String a0, StringBuilder a1, String a2) {
    }

    public static String normalize(session.bi[...]Object a0) {
        return "";
    }
}
