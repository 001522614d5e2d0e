package util.core.oob.response;

/**
 * Written from its callers in util: only the members they use.
 */
public class MessageParseException extends RuntimeException {

    public MessageParseException(util.core.oob.json.ParseException2 a0, String a1) { super(a1); }
}
