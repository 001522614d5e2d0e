package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Serializer {

    byte[] serialize(unnamed.ExtendedListener a0);

    byte[] serialize(util.messaging.AbstractIpmsMessage a0);
}
