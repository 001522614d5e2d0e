package unnamed;

/**
 * Outlined start of a string concatenation: a builder holding the first part.
 */
public class BuilderOutline {

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }
}
