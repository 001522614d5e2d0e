package util.io.buffers;

/** Fills the given buffer with random bytes (the SDK's random engine). */
public interface ByteSink {
    void writeBytes(byte[] data);
}
