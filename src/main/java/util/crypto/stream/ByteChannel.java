/*
 * Contract for a named byte channel: write from an array range, read into an array at an index,
 * report what is available, and reset.
 */
package util.crypto.stream;

public interface ByteChannel {
    String getName();

    int available();

    void reset();

    int read(byte[] b, int index);

    void write(byte[] b, int off, int len);
}
