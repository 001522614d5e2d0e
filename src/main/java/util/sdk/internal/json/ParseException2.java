package util.sdk.internal.json;

/**
 * A JSON value that could not be read.
 * Written from its callers in util: only the members they use.
 */
public class ParseException2 extends RuntimeException {

    public ParseException2(java.io.UnsupportedEncodingException a0) {
        super(a0);
    }
}
