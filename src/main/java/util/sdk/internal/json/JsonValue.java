package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface JsonValue {

    long getAsPrimitive();
}
