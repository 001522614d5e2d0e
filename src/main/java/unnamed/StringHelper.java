package unnamed;

/**
 * String helpers used by the app and by util: only the members they use.
 */
public class StringHelper {

    /** Appends the prefix then the name to the builder (message building). */
    public static void append(String prefix, StringBuilder builder, String name) {
        builder.append(prefix).append(name);
    }

    public static String append(String prefix, int value) {
        return prefix + value;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String join(String[] values, String separator) {
        return String.join(separator, values);
    }

    /** Trims the text and collapses runs of spaces; null gives an empty text. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim().replaceAll("\\s+", " ");
    }
}
