package unnamed;

/**
 * Reads the response of the given MIME type from its content bytes.
 */
public interface Deserializer {

    unnamed.Response deserialize(String mimeType, byte[] content);
}
