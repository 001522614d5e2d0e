package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Deserializer {

    unnamed.Response deserialize(String a0, byte[] a1);

    default byte[] serialize(unnamed.ExtendedListener a0) {
        return new byte[0];
    }
}
