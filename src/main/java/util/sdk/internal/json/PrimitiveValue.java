package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class PrimitiveValue implements util.sdk.internal.json.JsonValue {

    public PrimitiveValue(Boolean a0) {}

    public PrimitiveValue(Long a0) {}

    public PrimitiveValue(Object a0) {}
}
