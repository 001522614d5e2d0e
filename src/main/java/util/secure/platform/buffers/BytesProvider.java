package util.secure.platform.buffers;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BytesProvider {

    byte[] readBytes();
}
