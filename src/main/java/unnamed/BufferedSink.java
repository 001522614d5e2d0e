/*
 * A buffering sink that is also a WritableByteChannel. Every write method returns a BufferedSink,
 * so calls can be chained, and buffer() exposes the underlying SegmentBuffer.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends DataSink, WritableByteChannel {
    BufferedSink write(byte[] bytes);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    /**
     * The arguments come in the order start, count, then the array.
     */
    BufferedSink writeBytesRange(int start, int count, byte[] bytes);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String text);

    BufferedSink emitCompleteSegments();

    SegmentBuffer buffer();

    @Override
    void flush();

    BufferedSink writeLong(long value);
}
