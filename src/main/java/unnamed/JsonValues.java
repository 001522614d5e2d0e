package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface JsonValues {

    public static Object read(android.util.JsonReader a0) {
        return null;
    }

    public interface Parser {
    }
}
