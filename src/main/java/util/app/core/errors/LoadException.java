package util.app.core.errors;

/**
 * Written from its callers in util: only the members they use.
 */
public class LoadException extends RuntimeException {

    public Object copy() {
        return null;
    }
}
