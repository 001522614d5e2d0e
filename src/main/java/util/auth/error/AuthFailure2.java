package util.auth.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class AuthFailure2 extends RuntimeException {

    private final int code;

    public AuthFailure2(int code, String message) { super(message); this.code = code; }

    public int getCode() {
        return code;
    }

    public int getDomain() {
        return 0;
    }
}
