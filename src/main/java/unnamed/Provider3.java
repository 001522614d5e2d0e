package unnamed;

/**
 * A serializer or deserializer that ProviderRegistry keeps for a message MIME type.
 */
public interface Provider3 {
}
