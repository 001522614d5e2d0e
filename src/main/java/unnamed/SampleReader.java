/*
 * Contract for a sample source: readData fills a DecoderInputBuffer using a so0 holder and read
 * flags, and skipData takes a position; both return ints.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface SampleReader {

	boolean isReady();

	void maybeThrowError();

	int readData(so0 formatHolder, DecoderInputBuffer buffer, int readFlags);

	int skipData(long positionUs);
}
