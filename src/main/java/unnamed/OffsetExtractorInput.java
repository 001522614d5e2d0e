/*
 * Presents a wrapped extractor input as if it began at a fixed byte offset. getPosition,
 * getPeekPosition and getLength subtract offset from the wrapped values, while every read, peek,
 * skip and reset call is forwarded with the same arguments. Data, counts and exceptions therefore
 * come straight from the wrapped input, and only reported positions shift. For example, with
 * offset 1000 and the wrapped input at byte 1000, getPosition returns 0; once the wrapped position
 * reaches 1020 it returns 20.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * An ExtractorInput that wraps another, allowing a fixed offset to be injected.
 */
public final class OffsetExtractorInput implements ExtractorInput {

  /**
   * Holds all the state, because this class keeps no position of its own and each forwarded call
   * moves the wrapped positions directly.
   */
  public final ExtractorInput input;
  /**
   * Bytes subtracted from each reported position and from the length, fixed for the wrapper's
   * lifetime.
   */
  public final long offset;

  /**
   * @param input The wrapped {@link ExtractorInput}.
   * @param offset The offset to inject, in bytes.
   */
  public OffsetExtractorInput(ExtractorInput input, long offset) {
    this.input = input;
    // Asserts, once at construction, that the wrapped input has already reached offset, so a new
    // wrapper reports a position of zero or more.
    Assertions.j(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public final long getPeekPosition() {
    // A wrapped peek position of 1016 with offset 1000 gives 16.
    return input.getPeekPosition() - offset;
  }

  @Override
  public final long getLength() {
    // Shifted like the positions, so the length counts only bytes from offset on.
    return input.getLength() - offset;
  }

  @Override
  public final long getPosition() {
    // Uses the same subtraction as getPeekPosition, so the two stay comparable.
    return input.getPosition() - offset;
  }

  /**
   * Forwards the arguments in the same order: bufferOffset, length, buffer.
   */
  @Override
  public final void peekFully(int bufferOffset, int length, byte[] buffer) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    input.peekFully(bufferOffset, length, buffer);
  }

  /**
   * Passes all four arguments to the wrapped b and returns its result.
   */
  @Override
  public final boolean b(byte[] buffer, int bufferOffset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.b(buffer, bufferOffset, length, allowEndOfInput);
  }

  /**
   * The count is returned as is, because the offset applies only to positions.
   */
  @Override
  public final int peek(int bufferOffset, int length, byte[] buffer) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.peek(bufferOffset, length, buffer);
  }

  /**
   * Passes all four arguments to the wrapped f and returns its result.
   */
  @Override
  public final boolean f(byte[] buffer, int bufferOffset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.f(buffer, bufferOffset, length, allowEndOfInput);
  }

  /**
   * Forwards length to the wrapped h, with no result.
   */
  @Override
  public final void h(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    input.h(length);
  }

  @Override
  public final int skip(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.skip(length);
  }

  /**
   * Afterwards getPeekPosition still reports the wrapped peek position minus offset.
   */
  @Override
  public final void resetPeekPosition() {
    input.resetPeekPosition();
  }

  /**
   * Forwards length to the wrapped l.
   */
  @Override
  public final void l(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    input.l(length);
  }

  /**
   * Returns the wrapped m's result for the same length and flag.
   */
  @Override
  public final boolean m(int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.m(length, allowEndOfInput);
  }

  @Override
  public final int read(byte[] buffer, int bufferOffset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return input.read(buffer, bufferOffset, length);
  }

  /**
   * Afterwards getPosition reports the wrapped position minus offset.
   */
  @Override
  public final void readFully(byte[] buffer, int bufferOffset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    input.readFully(buffer, bufferOffset, length);
  }

}
