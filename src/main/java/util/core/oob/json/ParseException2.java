package util.core.oob.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParseException2 extends RuntimeException {

    public ParseException2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
