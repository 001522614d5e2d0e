package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public class CodecException extends RuntimeException {

    public CodecException(String a0, java.io.IOException a1) { super(a0, a1); }
}
