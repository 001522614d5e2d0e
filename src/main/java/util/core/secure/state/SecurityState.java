package util.core.secure.state;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecurityState {

    public static boolean getInstance() {
        return false;
    }
}
