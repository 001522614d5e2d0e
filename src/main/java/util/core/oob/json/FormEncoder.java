package util.core.oob.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FormEncoder {

    <T> T decode(String a0, Class<T> a1);
}
