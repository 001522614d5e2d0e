/*
 * Decoder input buffer with an extra microsecond timestamp field.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class SampleBuffer extends DecoderInputBuffer {
    public long timestampUs;

    public SampleBuffer() {
        super(1);
    }
}
