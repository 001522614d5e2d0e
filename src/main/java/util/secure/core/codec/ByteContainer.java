package util.secure.core.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ByteContainer {

    byte[] toByteArray();
}
