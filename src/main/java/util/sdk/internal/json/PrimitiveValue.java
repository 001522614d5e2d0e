package util.sdk.internal.json;

/**
 * A JSON primitive: a boolean, a number or a string.
 * Written from its callers in util: only the members they use.
 */
public class PrimitiveValue implements util.sdk.internal.json.JsonValue {
    private final Object value;

    public PrimitiveValue(Boolean a0) {
        value = a0;
    }

    public PrimitiveValue(Long a0) {
        value = a0;
    }

    public PrimitiveValue(Object a0) {
        value = a0;
    }

    @Override
    public PrimitiveValue getAsPrimitive() {
        return this;
    }

    public String getAsString() {
        return String.valueOf(value);
    }

    public long getAsLong() {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(getAsString());
    }
}
