/*
 * A track output that consumes data without keeping it. It ignores format and sample metadata,
 * skips bytes on the reader when handed byte data, and reads sample data from a source into a
 * reusable scratch buffer. That buffer is overwritten on each call.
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

public final class SampleDataReader implements TrackSlot {
    /**
     * Scratch space of 4096 bytes whose contents are never read back.
     */
    public final byte[] buffer;

    public SampleDataReader() {
        buffer = new byte[4096];
    }

    @Override
    public final void setFormat(com.google.android.exoplayer2.m format) {
    }

    @Override
    public final void onSampleMetadata(long timeUs, int flags, int size, int offset, TrackSlot.CipherData cipherData) {
    }

    @Override
    public final void appendSkipped(int length, ByteReader byteData) {
        byteData.skipBytes(length);
    }

    @Override
    public final void appendSkippedData(int length, ByteReader byteData) {
        byteData.skipBytes(length);
    }

    @Override
    public final int readSampleData(DataSource3 dataSource, int length, boolean allowEndOfStream) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return readFromSource(dataSource, length, allowEndOfStream);
    }

    /**
     * Reads at most min(4096, length) bytes, so a request for 10000 bytes reads at most 4096 and
     * returns that count; callers loop for the rest. At end of input it returns -1 when
     * allowEndOfStream is set and otherwise throws EOFException.
     */
    public final int readFromSource(DataSource3 dataSource, int length, boolean allowEndOfStream) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        int bytesRead = dataSource.read(buffer, 0, Math.min(buffer.length, length));
        if (bytesRead == -1) {
            if (allowEndOfStream) {
                return -1;
            } else {
                throw new EOFException();
            }
        }
        return bytesRead;
    }
}
