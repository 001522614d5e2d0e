package util.sdk.core.errors;

/**
 * Written from its callers in util: only the members they use.
 */
public class IllegalSessionStateException extends RuntimeException {

    public IllegalSessionStateException(String a0) { super(a0); }

    public IllegalSessionStateException(String a0, Object[] a1) { super(a0); }
}
