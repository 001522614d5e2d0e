package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextAppender {

    public static void appendPair(String a0, StringBuilder a1, String a2) {
    }
}
