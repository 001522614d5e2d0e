package util.sdk.core.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionConflictException extends RuntimeException {

    public SessionConflictException(String a0) { super(a0); }
}
