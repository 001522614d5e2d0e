package util.sdk.internal.exceptions;

/**
 * Written from its callers in util: only the members they use.
 */
public class SdkStateException extends RuntimeException {

    public SdkStateException(String a0) { super(a0); }
}
