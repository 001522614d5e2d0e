package util.secure.platform.buffers;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BytesConsumer {

    void writeBytes(byte[] a0);
}
