package util.device.ids;

/**
 * Written from its callers in util: only the members they use.
 */
public class ErrorCodeException extends RuntimeException {

    private final int code;

    public ErrorCodeException(int code, String message, Object detail) { super(message); this.code = code; }

    public ErrorCodeException(int code, String message, Throwable cause) { super(message, cause); this.code = code; }

    public int getCode() {
        return code;
    }
}
