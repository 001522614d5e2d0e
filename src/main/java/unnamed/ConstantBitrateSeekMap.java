/*
 * Maps byte positions to timestamps at the fixed bitrate taken from an audio frame header, while
 * always reporting the duration as -1.
 */
package unnamed;

public final class ConstantBitrateSeekMap extends FixedBitrateSeekMap implements AudioSeeker {
    @Override
    public final long getDurationUs() { return -1L; }

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, AudioHeaderUtil.Header header, boolean allowSeeks) {
        super(header.bitrate, header.frameSize, inputLength, firstFramePosition, allowSeeks);
    }

    /**
     * E.g. 16000 bytes past the first frame at bitrate 128000 gives 16000*8000000/128000 = 1000000
     * us; positions before the first frame clamp to 0.
     */
    @Override
    public final long getTimeUs(long position) { return Math.max(0L, position - this.firstFramePosition) * 8000000 * 1 / this.bitrate; }
}
