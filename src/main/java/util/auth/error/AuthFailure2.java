package util.auth.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class AuthFailure2 extends RuntimeException {

    public AuthFailure2(int a0, String a1) { super(a1); }

    public int getCode() {
        return 0;
    }

    public int getDomain() {
        return 0;
    }
}
