package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class SerializerRegistry {

    public static boolean getInstance() {
        return false;
    }
}
