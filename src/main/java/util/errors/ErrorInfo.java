package util.errors;

/**
 * A failure of a line A request, with the error it stands for.
 */
public class ErrorInfo extends Exception {
    public ErrorInfo(String message) {
        super(message);
    }

    public ErrorInfo(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
