package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParseException2 {

    public ParseException2(java.io.UnsupportedEncodingException a0) {}
}
