/*
 * Extracts media from a tagged stream. probeStream checks a signature, a flag mask and a zero word
 * at the data offset; readSample then loops through four states that read the file header, skip a
 * counted number of bytes, read an eleven-byte tag header, and either pass the tag body to the
 * audio reader, video reader or metadata parser or skip it. The step methods share the state, skip
 * count and current tag fields, and each sets the next state before it returns. initOutput must
 * run before readSample, and seek resets the state to a header.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class FlvExtractor implements StreamExtractor {

    /**
     * Parser states run header, skip, tag header, tag data, then back to skip for each following
     * tag.
     */
    private static final int STATE_READING_FLV_HEADER = 1;
    private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
    private static final int STATE_READING_TAG_HEADER = 3;
    private static final int STATE_READING_TAG_DATA = 4;

    private static final int TAG_TYPE_AUDIO = 8;
    private static final int TAG_TYPE_VIDEO = 9;
    private static final int TAG_TYPE_SCRIPT_DATA = 18;

    /** Marks an unknown time or duration. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Four-byte buffer reused by every peek in probeStream; the largest peek there is four bytes.
     */
    public final ByteReader bytes = new ByteReader(4);
    public final ByteReader scratch =
            new ByteReader(9);
    public final ByteReader tagHeaderScratch =
            new ByteReader(11);
    /**
     * Growable buffer for tag bodies, reused and overwritten for every tag read by
     * readTagDataBytes.
     */
    public final ByteReader tagData = new ByteReader();
    public final MetadataParser metadataReader = new MetadataParser();

    public Handler2 output;
    public int parserState;
    /**
     * Bytes still to skip before the next tag header; set by the header and tag-data steps, and
     * cleared once skipped or on seek.
     */
    public int bytesToNextState;
    public int tagType;
    public int tagDataSize;

    public long timestampUs;
    /** Offset added to tag timestamps once the first sample has been output. */
    public long timestampOffsetUs;

    public boolean outputSeekMap;
    /**
     * Becomes true once a tag read sets wasSampleOutput; until then timestamps follow the startup
     * rules in readTagData.
     */
    public boolean tagHeaderRead;
    public com.google.android.exoplayer2.extractor.flv.a audioReader;
    public com.google.android.exoplayer2.extractor.flv.b videoReader;

    public FlvExtractor() {
        parserState = STATE_READING_FLV_HEADER;
    }

    @Override
    public final boolean probeStream(StreamInput input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        BufferedStreamInput peekInput = (BufferedStreamInput) input;
        // Each peek writes into bytes.data at index 0 and the position is rewound before reading,
        // so one buffer serves all four checks.
        peekInput.peekFully(bytes.data, 0, 3, false);
        bytes.setPosition(0);
        // The first three bytes must equal the expected signature constant, or the stream is
        // rejected at once.
        if (bytes.readUnsignedInt24() != 0x464c56) {
            return false;
        }

        peekInput.peekFully(bytes.data, 0, 2, false);
        bytes.setPosition(0);
        // Any set bit under mask 0xFA in the next two bytes rejects the stream.
        if ((bytes.readUnsignedShort() & 0xFA) != 0) {
            return false;
        }

        peekInput.peekFully(bytes.data, 0, 4, false);
        bytes.setPosition(0);
        int dataOffset = bytes.readInt();

        // Resetting the peek position makes the skip count dataOffset from the stream start, and
        // the stream passes only if the four bytes there read as zero.
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(dataOffset, false);
        peekInput.peekFully(bytes.data, 0, 4, false);
        bytes.setPosition(0);
        return bytes.readInt() == 0;
    }

    @Override
    public final void initOutput(Handler2 trackOutput) {
        this.output = trackOutput;
    }

    @Override
    public final void reset() {}

    @Override
    public final int readSample(StreamInput input, SeekPosition seekPosition)
            throws ParserException, AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // initOutput must have run first, since the header and tag steps write to output.
        NullChecks.checkNotNull(output);
        // Loops through states until one returns: -1 when the file or tag header cannot be read in
        // full at end of input, and 0 after a tag body was read; skipped tags continue the loop.
        while (true) {
            switch (parserState) {
                case STATE_READING_FLV_HEADER:
                    if (!readFlvHeader(input)) {
                        return -1;
                    }
                    break;
                case STATE_SKIPPING_TO_TAG_HEADER:
                    skipToTagHeader(input);
                    break;
                case STATE_READING_TAG_HEADER:
                    if (!readTagHeader(input)) {
                        return -1;
                    }
                    break;
                case STATE_READING_TAG_DATA:
                    if (readTagData(input)) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position zero restarts from the file header and clears tagHeaderRead so the timestamp
        // offset is worked out again; any other position is taken to be a tag header.
        if (position == 0) {
            parserState = STATE_READING_FLV_HEADER;
            tagHeaderRead = false;
        } else {
            parserState = STATE_READING_TAG_HEADER;
        }

        bytesToNextState = 0;
    }

    /**
     * Reads the header of the FLV stream.
     *
     * @return True if the header was read. The parser then advances to the skipping-to-tag state.
     *     Returns false if the end of the input was reached.
     */
    private boolean readFlvHeader(StreamInput input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        boolean success =
                input.readFullyOrEnd(
                        scratch.data,
                        0,
                        9,
                        true);
        if (!success) {
            // Not enough data to read the FLV header
            return false;
        }

        scratch.setPosition(0);
        scratch.skipBytes(4);
        int flags = scratch.readUnsignedByte();
        boolean hasAudio = (flags & 0x04) != 0;
        boolean hasVideo = (flags & 0x01) != 0;

        // Readers are created only once, so a header read again after a seek to zero keeps the
        // existing readers and their output slots.
        if (hasAudio && audioReader == null) {
            audioReader =
                    new com.google.android.exoplayer2.extractor.flv.a(
                            output.obtainSlot(
                                    TAG_TYPE_AUDIO,
                                    1));
        }
        if (hasVideo && videoReader == null) {
            videoReader =
                    new com.google.android.exoplayer2.extractor.flv.b(
                            output.obtainSlot(
                                    TAG_TYPE_VIDEO,
                                    2));
        }

        output.release();
        // The next int is the data offset; the skip covers what lies past the nine bytes just read
        // plus four more, e.g. an offset of 9 gives 9 - 9 + 4 = 4.
        bytesToNextState = scratch.readInt() - 9 + 4;
        parserState = STATE_SKIPPING_TO_TAG_HEADER;
        return true;
    }

    /** Skips to the position of the start of the tag header. */
    private void skipToTagHeader(StreamInput input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        input.skipFully(bytesToNextState);
        bytesToNextState = 0;
        parserState = STATE_READING_TAG_HEADER;
    }

    /** Reads a tag header. Returns false if the end of the input was reached. */
    private boolean readTagHeader(StreamInput input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        boolean success =
                input.readFullyOrEnd(
                        tagHeaderScratch.data,
                        0,
                        11,
                        true);
        if (!success) {
            // Not enough data to read the tag header
            return false;
        }

        tagHeaderScratch.setPosition(0);
        // Layout read here: one type byte, a three-byte body size, three low timestamp bytes, one
        // high byte, then three skipped bytes.
        tagType = tagHeaderScratch.readUnsignedByte();
        tagDataSize = tagHeaderScratch.readUnsignedInt24();

        timestampUs = tagHeaderScratch.readUnsignedInt24();
        // The high byte goes above bit 24 and the total is scaled by 1000, e.g. low bytes of 40
        // and a high byte of 1 give (16777216 | 40) * 1000 = 16777256000.
        timestampUs = ((tagHeaderScratch.readUnsignedByte() << 24) | timestampUs) * 1000L;

        tagHeaderScratch.skipBytes(3);
        parserState = STATE_READING_TAG_DATA;
        return true;
    }

    /**
     * Reads data from the tag and passes it to the matching reader, or skips it.
     *
     * @return Whether the tag data was read rather than skipped.
     */
    private boolean readTagData(StreamInput input) throws ParserException, AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        long mediaTimestampUs;
        // Before the first sample, timestamps are zero when no duration is known and raw
        // otherwise; afterwards the stored offset is added.
        if (tagHeaderRead) {
            mediaTimestampUs = timestampOffsetUs + timestampUs;
        } else if (metadataReader.durationUs == TIME_UNSET) {
            mediaTimestampUs = 0L;
        } else {
            mediaTimestampUs = timestampUs;
        }
        boolean wasSampleOutput = false;
        boolean wasConsumed = false;

        // Read the next tag.
        if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            ensureReadyForMediaOutput();
            ByteReader data = readTagDataBytes(input);
            audioReader.a(data);
            wasSampleOutput = audioReader.b(mediaTimestampUs, data);
            wasConsumed = true;
        } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            ensureReadyForMediaOutput();
            ByteReader data = readTagDataBytes(input);
            wasSampleOutput = videoReader.a(data) && videoReader.b(mediaTimestampUs, data);
            wasConsumed = true;
        } else if (tagType == TAG_TYPE_SCRIPT_DATA && !outputSeekMap) {
            metadataReader.parse(mediaTimestampUs, readTagDataBytes(input));
            long durationUs = metadataReader.durationUs;
            if (durationUs != TIME_UNSET) {
                output.attach(
                        new TimedSeekMap(
                                durationUs, metadataReader.keyframePositions, metadataReader.keyframeTimes));
                outputSeekMap = true;
            }
            wasConsumed = true;
        } else {
            input.skipFully(tagDataSize);
        }

        // With no known duration the offset is the negated first sample time, so later times start
        // from zero, e.g. a first sample at 5000000 us and then a tag at 5040000 us gives 40000.
        if (!tagHeaderRead && wasSampleOutput) {
            tagHeaderRead = true;
            timestampOffsetUs = metadataReader.durationUs == TIME_UNSET ? -timestampUs : 0L;
        }
        // The skip state passes four bytes before the next tag header is read.
        bytesToNextState = 4;
        parserState = STATE_SKIPPING_TO_TAG_HEADER;
        return wasConsumed;
    }

    public final ByteReader readTagDataBytes(StreamInput input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // The buffer grows to the larger of double its size and the tag size, e.g. 100 bytes grows
        // to 200 for a 150-byte tag but to 500 for a 500-byte tag.
        if (tagDataSize > tagData.data.length) {
            tagData.reset(0, new byte[Math.max(tagData.data.length * 2, tagDataSize)]);
        } else {
            tagData.setPosition(0);
        }

        // The limit keeps readers from seeing bytes left over from an earlier, longer tag.
        tagData.setLimit(tagDataSize);
        input.readFully(tagData.data, 0, tagDataSize);
        return tagData;
    }

    /** Makes sure the extractor's output has received a seek map. */
    private void ensureReadyForMediaOutput() {
        // If an audio or video tag arrives before script data gives a duration, a constant map
        // with unknown duration is attached, and later script tags are then skipped.
        if (!outputSeekMap) {
            output.attach(
                    new SeekTable.ConstantSeekMap(
                            TIME_UNSET));

            outputSeekMap = true;
        }
    }

}
