package util.secure.core.packages;

/**
 * Written from its callers in util: only the members they use.
 */
public class PackageQueryException extends RuntimeException {

    public Object getErrorCode() {
        return null;
    }

    public Object getErrorMessage() {
        return null;
    }
}
