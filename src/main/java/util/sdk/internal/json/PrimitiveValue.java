package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class PrimitiveValue {

    public PrimitiveValue(Boolean a0) {}

    public PrimitiveValue(Long a0) {}

    public PrimitiveValue(Object a0) {}
}
