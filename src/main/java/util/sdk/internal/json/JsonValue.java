package util.sdk.internal.json;

/**
 * A JSON value of the SDK's serializers.
 * Written from its callers in util: only the members they use.
 */
public interface JsonValue {
    /** This value as a primitive (a string, number or boolean). */
    util.sdk.internal.json.PrimitiveValue getAsPrimitive();
}
