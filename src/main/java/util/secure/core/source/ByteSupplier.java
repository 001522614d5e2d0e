package util.secure.core.source;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ByteSupplier {

    byte[] readBytes();
}
