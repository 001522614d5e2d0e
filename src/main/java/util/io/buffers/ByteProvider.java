package util.io.buffers;

public interface ByteProvider {
    byte[] getBytes();
}
