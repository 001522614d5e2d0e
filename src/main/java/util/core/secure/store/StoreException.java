package util.core.secure.store;

/**
 * A failure of the secure store, with the SDK error code it maps to.
 */
public class StoreException extends RuntimeException {

    private final int errorCode;

    public StoreException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
