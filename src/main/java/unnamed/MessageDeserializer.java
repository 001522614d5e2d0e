package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MessageDeserializer {

    unnamed.IncomingMessage deserialize(String a0, byte[] a1);

    byte[] serialize(unnamed.ExtendedListener a0);
}
