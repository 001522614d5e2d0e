package util.secure.core.packages;

/**
 * The package manager could not be read: a code and the package manager's message.
 */
public class PackageQueryException extends RuntimeException {
    private final int errorCode;

    public PackageQueryException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
