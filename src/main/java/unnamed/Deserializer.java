package unnamed;

/**
 * Reads the incoming message of the given MIME type from its content bytes.
 */
public interface Deserializer extends Provider3 {

    unnamed.IncomingMessage deserialize(String mimeType, byte[] content);
}
