/*
 * Declares one read into a byte-array region given by offset and length, with a throws list naming
 * the exceptions of ExoPlayer's asset, content, file, HTTP, raw-resource and UDP data sources,
 * plus end-of-file and interrupted I/O.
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

public interface DataSource3 {
    /**
     * The meaning of the int result is left to each implementation; the throws list names eight
     * exception types.
     */
    int read(byte[] buffer, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;
}
