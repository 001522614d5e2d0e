package util.secure.core.error;

/**
 * A failure of a native call, with the call's result code.
 */
public class NativeFailureException extends RuntimeException {
    private final int code;

    public NativeFailureException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
