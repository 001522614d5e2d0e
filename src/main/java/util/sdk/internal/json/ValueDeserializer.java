package util.sdk.internal.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ValueDeserializer {

    Object deserialize(util.sdk.internal.json.JsonValue a0, java.lang.reflect.Type a1, util.sdk.internal.json.DeserializationContext a2);
}
