package util.core.security.error;

/**
 * An encryption that failed, with its cause.
 */
public class EncryptionFailure extends RuntimeException {

    public EncryptionFailure(String message, Exception cause) {
        super(message, cause);
    }
}
