/*
 * Interface for a source that returns its bytes as an array on request.
 */
package util.io.buffers;

public interface ByteSource {
    byte[] readBytes();
}
