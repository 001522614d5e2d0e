package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface JsonValue {

    default long getAsPrimitive() {
        return 0;
    }
}
