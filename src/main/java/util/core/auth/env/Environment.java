package util.core.auth.env;

/**
 * Written from its callers in util: only the members they use.
 */
public class Environment {

    public static boolean check() {
        return false;
    }
}
