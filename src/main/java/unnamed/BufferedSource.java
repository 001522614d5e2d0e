/*
 * Byte source that exposes its backing Buffer and, as a ReadableByteChannel, also serves NIO
 * channel reads. require, skip, peek, readUtf8, readUtf8Line and the fixed-width readers all
 * declare EOFException, while readAll, readString, indexOfElement and select declare none.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A {@link Source} that exposes its {@link Buffer}.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer buffer();

  boolean exhausted();

  void require(long byteCount) throws EOFException;

  InputStream inputStream();

  byte readByte() throws EOFException;

  short readShort() throws EOFException;

  int readInt() throws EOFException;

  long readLong() throws EOFException;

  /**
   * These are the little-endian counterparts of readInt and readLong.
   */
  int readIntLe() throws EOFException;

  long readLongLe() throws EOFException;

  long readAll(Buffer sink);

  void skip(long byteCount) throws EOFException;

  ByteString peek(long byteCount) throws EOFException;

  boolean rangeEquals(long offset);

  long indexOfElement(ByteString targetBytes);

  String readString(Charset charset);

  String readUtf8(long byteCount) throws EOFException;

  String readUtf8Line() throws EOFException;

  int select(Options options);
}
