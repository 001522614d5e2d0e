/*
 * Reads a variable-length integer from the input into an 8-byte scratch buffer. The number of
 * leading zero bits in the first byte gives the count of extra bytes that follow. offset advances
 * by the total number of bytes taken.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class VarIntReader {
	public final ByteReader scratch = new ByteReader(8);
	public int offset;

	public final long readVariableLengthLong(PeekableInput input) throws AssetDataSource.AssetDataSourceException,
			ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
			HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
			UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
		input.peekFully(this.scratch.data, 0, 1, false);
		int firstByte = this.scratch.data[0] & 0xFF;
		// A zero first byte has no marker bit to find, so Long.MIN_VALUE is returned instead.
		if (firstByte == 0) return Long.MIN_VALUE;

		int mask = 128;
		int extraLength = 0;
		// Finds the highest set bit. For example, first byte 0x40 fails the check against 128,
		// matches 64, and ends with extraLength 1.
		while ((firstByte & mask) == 0) {
			mask >>= 1;
			extraLength++;
		}
		// Clears the marker bit and keeps the remaining bits as the high part of the value. For
		// example, 0x41 becomes 0x01.
		firstByte &= (mask ^ 0xFFFFFFFF);

		// A nonzero first byte gives at most 7 extra bytes, so slots 1 through 7 of the 8-byte
		// scratch buffer are always enough.
		input.peekFully(this.scratch.data, 1, extraLength, false);
		long output = firstByte;
		for (int i = 0; i < extraLength; i++) {
			// The result is a long, so values up to eight bytes fit.
			output = (output << 8) + (this.scratch.data[(i + 1)] & 0xFF);
		}
		// For example, 0x40 followed by 0x05 yields 5 and moves offset forward by 2.
		offset = offset + extraLength + 1;

		return output;
	}
}
