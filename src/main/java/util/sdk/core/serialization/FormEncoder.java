package util.sdk.core.serialization;

/**
 * Written from its callers in util: only the members they use.
 */
public class FormEncoder {

    public FormEncoder() {}

    public <T> T decode(String a0, Class<T> a1) {
        return null;
    }
}
