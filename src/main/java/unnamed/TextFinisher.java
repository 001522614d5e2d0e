package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextFinisher {

    public static String appendAndBuild(String a0, StringBuilder a1) {
        return "";
    }
}
