package util.core.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class PasswordSpec {

    public static Object builder(byte[] a0) {
        return null;
    }
}
