package util.core.oob.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FormEncoder {

    /** Reads a JSON text into the given type; malformed text throws ParseException2. */
    <T> T decode(String a0, Class<T> a1);

    /** Writes a value as JSON text. */
    String encode(Object a0);
}
