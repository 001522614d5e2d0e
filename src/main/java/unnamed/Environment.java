package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Environment {

    public static unnamed.Environment getInstance() {
        return null;
    }
}
