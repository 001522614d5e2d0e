package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class BuilderOutline {

    public static StringBuilder start(String a0) {
        return null;
    }
}
