package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextConcat {

    public static String concat(String a0, StringBuilder a1, String a2) {
        return "";
    }
}
