package util.secure.core.random;

/**
 * Written from its callers in util: only the members they use.
 */
public class RandomSource {

    public static Object getInstance() {
        return null;
    }
}
