package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Serializer {

    default byte[] serialize(unnamed.ExtendedListener a0) {
        return new byte[0];
    }

    default byte[] serialize(util.messaging.AbstractIpmsMessage a0) {
        return new byte[0];
    }
}
