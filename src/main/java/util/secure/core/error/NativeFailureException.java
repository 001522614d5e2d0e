package util.secure.core.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeFailureException extends RuntimeException {

    public int getCode() {
        return 0;
    }
}
