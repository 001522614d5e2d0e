package util.core.oob.provider;

/**
 * Written from its callers in util: only the members they use.
 */
public class EncoderRegistry {

    public static util.core.oob.json.FormEncoder getRegistry() {
        return null;
    }
}
