/*
 * Parses an AC-4 audio elementary stream into samples. consume runs a three-state machine: it
 * hunts for a two-byte sync word, collects a 16-byte header that is parsed for sample rate, frame
 * size and frame duration, then streams the rest of the frame to the output track and stamps it
 * with a time. seek supplies the starting time, and each finished frame advances it by one frame
 * duration. createTracks must run before consume, which asserts that the output exists.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class Ac4Reader implements ElementaryStreamReader {
    public final String language;
    public final BitReader bitArray;
    public final ByteReader headerBuffer;
    public TrackSlot output;
    public String trackId;
    public    Format format;
    /**
     * 0 means searching for sync, 1 filling the header, 2 copying the frame body; bytesRead counts
     * bytes of the current frame, header included.
     */
    public int state;
    public int bytesRead;
    public     int frameSize;
    /**
     * Kept across consume calls, so a sync word split between two packets is still found.
     */
    public boolean firstSyncByteSeen;
    public boolean hasCrc;
    /**
     * The minimum long value marks "no time known": seek ignores it, and frames get no metadata
     * while this field holds it.
     */
    public long sampleTimeUs;
    public    long frameDurationUs;

    public Ac4Reader(String language) {
        super();
        this.language = language;
        this.bitArray = new BitReader(new byte[16], 1, 0);
        // headerBuffer wraps the same 16-byte array as bitArray, so header bytes copied in through
        // headerBuffer are exactly what parseSyncFrame reads.
        byte[] byteArray = this.bitArray.buffer;
        this.headerBuffer = new ByteReader(byteArray);
        this.state = 0;
        this.sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(Handler2 extractorOutput, PayloadReader.TrackIdGenerator idGenerator) {
        // ensureInitialized runs before each read of trackIdString and trackIdNumber.
        idGenerator.generateNewId();
        idGenerator.ensureInitialized();
        this.trackId = idGenerator.trackIdString;
        idGenerator.ensureInitialized();
        this.output = extractorOutput.obtainSlot(idGenerator.trackIdNumber, 1);
    }

    @Override
    public final void seek(int flags, long pesTimeUs) {
        if (pesTimeUs != -9223372036854775807L) {
            this.sampleTimeUs = pesTimeUs;
        }
    }

    /**
     * Nothing to flush: a partial header or frame carries over in state and bytesRead to the next
     * consume call.
     */
    @Override
    public final void packetFinished() {
    }

    @Override
    public final void consume(ByteReader data) {
        Assertions.checkNotNull(this.output);

        while (true) {
            // Each pass handles one state, and the loop ends only when data is used up, so one
            // call may finish several frames and stop mid-frame.
            int bytesLeft = data.limit - data.position;
            if (bytesLeft <= 0) {
                return;
            }

            boolean flag = true;
            int bytesToRead;
            switch (this.state) {
                case 0:
                    bytesToRead = 0;

                    // look for the sync word 0xAC40 or 0xAC41
                    while (true) {
                        int bytesLeft2 = data.limit - data.position;
                        if (bytesLeft2 <= 0) {
                            bytesToRead = 0;
                            break;
                        }

                        if (!this.firstSyncByteSeen) {
                            boolean firstSyncByteSeen = data.readUnsignedByte() == 172;
                            this.firstSyncByteSeen = firstSyncByteSeen;
                        } else {
                            int checksumFlagByte = data.readUnsignedByte();
                            // The second byte may itself be 0xAC (172), so the flag is refreshed
                            // before the check; for AC AC 40 the second AC restarts the match and
                            // 40 completes it.
                            this.firstSyncByteSeen = checksumFlagByte == 172;
                            if (checksumFlagByte != 64 && checksumFlagByte != 65) {
                                continue;
                            }

                            boolean hasCrc = false;
                            if (checksumFlagByte != 65) {
                                flag = false;
                            }
                            hasCrc = flag;
                            this.hasCrc = hasCrc;
                            bytesToRead = 1;
                            break;
                        }
                    }

                    if (bytesToRead != 0) {
                        this.state = 1;
                        // The sync bytes were taken from data, so they are written back as the
                        // first two header bytes (-84 is 0xAC as a signed byte), and reading
                        // resumes at offset 2.
                        byte[] bytes3 = this.headerBuffer.bytes;
                        bytes3[0] = -84;
                        byte b2 = this.hasCrc ? (byte) 65 : (byte) 64;
                        bytes3[1] = b2;
                        this.bytesRead = 2;
                    }
                    break;
                case 1:
                    byte[] headerBytes = this.headerBuffer.bytes;
                    bytesToRead = Math.min(data.limit - data.position, 16 - this.bytesRead);
                    data.readBytes(this.bytesRead, bytesToRead, headerBytes);
                    this.bytesRead += bytesToRead;
                    bytesToRead = this.bytesRead;
                    int headerDataLength = 16;
                    if (bytesToRead == headerDataLength) {
                        this.bitArray.skipToBit(0);
                        SyncFrameInfo syncFrameInfo = Ac4Util.parseSyncFrame(this.bitArray);
                        Format currentFormat = this.format;
                        int sampleRate = syncFrameInfo.sampleRate;
                        // A Format is built and sent only when none exists or the sample rate,
                        // channel count or MIME type differ, so a steady stream emits it once.
                        if (currentFormat == null || 2 != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                            String str = this.trackId;
                            Format.Builder builder = new Format.Builder();
                            builder.id = str;
                            builder.sampleMimeType = "audio/ac4";
                            builder.channelCount = 2;
                            builder.sampleRate = sampleRate;
                            builder.language = this.language;
                            this.format = new Format(builder);
                            this.output.format(this.format);
                        }
                        this.frameSize = syncFrameInfo.frameSize;
                        long frameSizeUs = syncFrameInfo.frameDuration;
                        // Integer microseconds per frame: frameDuration 2048 at 48000 Hz gives
                        // 1000000*2048/48000 = 42666.
                        this.frameDurationUs = 1000000L * frameSizeUs / this.format.sampleRate;
                        // Rewinds so the full 16-byte header, sync word included, goes out as the
                        // start of the sample; bytesRead stays 16 and the body count continues
                        // from there.
                        this.headerBuffer.setPosition(0);
                        TrackSlot track = this.output;
                        ByteReader headerBuffer = this.headerBuffer;
                        track.sampleData(16, headerBuffer);
                        this.state = 2;
                    }
                    break;
                case 2:
                    // frameSize covers the whole frame, including the 16 header bytes already
                    // sent, so only frameSize - bytesRead more bytes are copied.
                    int bytesToSkip = Math.min(data.limit - data.position, this.frameSize - this.bytesRead);
                    this.output.sampleData(bytesToSkip, data);
                    this.bytesRead += bytesToSkip;
                    bytesToRead = this.bytesRead;
                    int frameSize = this.frameSize;
                    if (bytesToRead == frameSize) {
                        long sampleTimeUs = this.sampleTimeUs;
                        // Without a known time the bytes are still written, but the frame gets no
                        // metadata and the clock does not advance.
                        if (sampleTimeUs != -9223372036854775807L) {
                            TrackSlot track2 = this.output;
                            track2.sampleMetadata(sampleTimeUs, 1, frameSize, 0, null);
                            this.sampleTimeUs += this.frameDurationUs;
                        }

                        this.state = 0;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void reset() {
        // format is kept, so after reset a new Format is sent only if the parsed values differ.
        this.state = 0;
        this.bytesRead = 0;
        this.firstSyncByteSeen = false;
        this.hasCrc = false;
        this.sampleTimeUs = -9223372036854775807L;
    }
}
