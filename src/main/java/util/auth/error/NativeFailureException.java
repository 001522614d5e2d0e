package util.auth.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeFailureException extends RuntimeException {
}
