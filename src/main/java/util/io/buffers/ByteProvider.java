package util.io.buffers;

public interface ByteProvider {
    byte[] getBytes();

    // Members its callers use (added from the callers).
    byte[] getBytes2();
    byte[] readBytes();
    // End of the members added from the callers.
}
