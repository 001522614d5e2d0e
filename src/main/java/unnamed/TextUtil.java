package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextUtil {

    public static void append(String a0, StringBuilder a1, String a2) {
    }
}
