package unnamed;

/**
 * String joins the SDK's messages are built with.
 */
public class SqlFormat {

    public static String append(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }

    public static String appendAndBuild(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }

    public static String appendTo(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }

    public static String appendToString(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }

    public static String build(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }

    public static String combine(String a0, String a1) {
        return a0 + a1;
    }

    public static String concat(String a0, StringBuilder a1) {
        return a1.append(a0).toString();
    }
}
