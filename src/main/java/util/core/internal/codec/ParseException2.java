package util.core.internal.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParseException2 extends RuntimeException {
}
