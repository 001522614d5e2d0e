package util.emv.mpm.validation;

/**
 * Written from its callers in util: only the members they use.
 */
public class CodedException extends RuntimeException {

    public CodedException(int a0, String a1) { super(a1); }
}
