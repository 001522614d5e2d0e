package unnamed;

/**
 * Turns an outgoing out-of-band message into the bytes of its content.
 */
public interface Serializer extends Provider3 {

    byte[] serialize(unnamed.ExtendedListener message);
}
