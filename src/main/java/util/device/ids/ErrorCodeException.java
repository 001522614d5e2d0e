package util.device.ids;

/**
 * Written from its callers in util: only the members they use.
 */
public class ErrorCodeException extends RuntimeException {

    public ErrorCodeException(int a0, String a1, Object a2) { super(a1); }

    public ErrorCodeException(int a0, String a1, Throwable a2) { super(a1, a2); }

    public int getCode() {
        return 0;
    }
}
