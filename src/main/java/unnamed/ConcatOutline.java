package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConcatOutline {

    public static String finish(String a0, StringBuilder a1) {
        return "";
    }
}
