package util.io.buffers;

public interface ByteSink {
    void writeBytes(byte[] data);

    // Members its callers use (added from the callers).
    void nextBytes(byte[] a0);
    // End of the members added from the callers.
}
