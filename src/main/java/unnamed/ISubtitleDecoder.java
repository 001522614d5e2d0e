/*
 * Specializes the buffer decoder to subtitle buffers and adds a timed flush2.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

public interface ISubtitleDecoder extends BufferDecoder<SampleBuffer, OutputBuffer, SubtitleDecoderException> {
    void flush2(long time);
}
