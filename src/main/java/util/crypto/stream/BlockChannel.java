/*
 * Byte channel that also reports the block size it works in.
 */
package util.crypto.stream;

public interface BlockChannel extends ByteChannel {
    int getBlockSize();
}
