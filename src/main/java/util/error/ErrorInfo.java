package util.error;

/**
 * A failure with the code the backend gave it, if it gave one.
 */
public class ErrorInfo extends util.errors.ErrorInfo {
    public final String errorCode;

    public ErrorInfo(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
