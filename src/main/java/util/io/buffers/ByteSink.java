package util.io.buffers;

public interface ByteSink {
    void writeBytes(byte[] data);
}
