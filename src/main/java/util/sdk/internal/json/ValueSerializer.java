package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ValueSerializer {

    util.sdk.internal.json.JsonValue serialize(Object a0, java.lang.reflect.Type a1, util.sdk.internal.json.SerializationContext a2);
}
