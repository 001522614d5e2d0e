package util.core.secure.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class SdkException extends RuntimeException {

    public SdkException(String a0, Object[] a1) { super(a0); }
}
