package util.core.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class StoreException extends RuntimeException {

    public Object getErrorCode() {
        return null;
    }
}
