package util.sdk.core.serialization;

/**
 * Written from its callers in util: only the members they use.
 */
public class FormEncoder {

    public FormEncoder() {}

    /** Reads a JSON text into the given type (Gson). */
    public <T> T decode(String a0, Class<T> a1) {
        return new com.google.gson.Gson().fromJson(a0, a1);
    }
}
