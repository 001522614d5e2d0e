/*
 * Parses an MPEG-2 video elementary stream into samples for one video track. consume passes each
 * buffer to the track unchanged, then scans it for start codes. Until the format is known it
 * collects the sequence header and one extension, and from them it builds the Format and the frame
 * duration. Picture and sequence-header start codes close the previous sample, which is sized from
 * the running byte count, and then start the next sample. When a UserDataReader is given, user
 * data sections are collected and handed to it together with the current sample time. Calls must
 * run init before consume, and onTimestamp supplies times between buffers.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class Mpeg2VideoReader implements ElementaryStreamReader {
  /**
   * Indexed by frame_rate_code minus one, so code 3 selects 25.0 fps.
   */
  public static final double[] FRAME_RATES = new double[] {
      23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d
  };

  /**
   * Keeps partial prefix state between consume calls, so a start code split across two buffers is
   * still found.
   */
  public final boolean[] startCodeState = new boolean[4];
  public final UserDataReader userDataListener;
  public final ByteAccumulator sequenceHeader = new ByteAccumulator();

  public boolean seenSequenceHeader;
  public boolean formatSet;
  public long totalBytes;
  public long frameDurationUs;
  /**
   * -9223372036854775807L marks "no timestamp" throughout this reader; onTimestamp sets this value
   * and the next sample start clears it.
   */
  public long pendingPts = -9223372036854775807L;
  public TrackSlot trackOutput;
  public String mimeType;
  public final UserDataBuffer userDataBuffer;
  public final ByteReader userData;

  public long currentPts = -9223372036854775807L;
  /**
   * Position, counted like totalBytes, where the current sample began.
   */
  public long lastPictureStart;
  /**
   * True when the last picture or sequence start code handled was a picture start code (0x00).
   */
  public boolean previousWasStart;

  public boolean gopHeaderSeen;

  public Mpeg2VideoReader(
      UserDataReader userDataReader) {
    this.userDataListener = userDataReader;
    // The user-data parts exist only with a listener, and each later use checks userDataBuffer for
    // null.
    if (userDataReader != null) {
      userDataBuffer = new UserDataBuffer(0xB2);
      userData = new ByteReader();
    } else {
      userDataBuffer = null;
      userData = null;
    }
  }

  @Override
  public final void release() {
    // Do nothing.
  }

  @Override
  public final void reset() {

    // Clears prefix and capture state and both times; formatSet and frameDurationUs are kept, so
    // the sequence header is not captured again after a reset.
    NalUnitUtil.resetPrefixFlags(startCodeState);
    sequenceHeader.capturing = false;
    sequenceHeader.length = 0;
    sequenceHeader.remainingBytes = 0;
    if (userDataBuffer != null) {
      userDataBuffer.reset();
    }
    totalBytes = 0;
    seenSequenceHeader = false;
    pendingPts = -9223372036854775807L;
    currentPts = -9223372036854775807L;
  }

  @Override
  public final void init(Handler2 output, TrackIds.Info idsInfo) {
    // A new id is generated before the ids are read for the format and the track.
    idsInfo.generateNewId();
    idsInfo.checkInitialized();
    mimeType = idsInfo.formatId;
    idsInfo.checkInitialized();
    // Track type 2 is video.
    trackOutput = output.obtainSlot(idsInfo.trackId, 2);
    if (userDataListener != null) {
      userDataListener.init(output, idsInfo);
    }
  }

  @Override
  public final void onTimestamp(int flags, long pts) {
    // Kept until the next sample start uses it.
    pendingPts = pts;
  }

  @Override
  public final void consume(ByteReader data) {
    // init must have run first, or this fails.
    StateChecks.checkNotNull(trackOutput);
    int offset = data.position;
    int limit = data.limit;
    byte[] dataArray = data.data;

    // Every byte is counted and passed to the track before parsing, so sample sizes can later be
    // worked out backwards from totalBytes.
    totalBytes += limit - offset;
    trackOutput.sampleData(limit - offset, data);

    while (true) {
      int startCodeOffset = offset;
      // Returns the offset of the next 00 00 01 prefix, or limit if there is none; if the prefix
      // began in the previous buffer, the offset can come before startCodeOffset.
      offset = NalUnitUtil.findNalUnit(dataArray, offset, limit, startCodeState);
      if (offset == limit) {
        if (!formatSet) {
          // No start code remains, so the rest of the buffer is kept for the header and user data
          // until the next call.
          sequenceHeader.append(startCodeOffset, limit, dataArray);
        }
        if (userDataBuffer != null) {
          userDataBuffer.append(startCodeOffset, limit, dataArray);
        }
        return;
      }

      // The byte after the three-byte prefix is the start code value.
      int startCodeValue = data.data[offset + 3] & 0xFF;
      int lengthToStartCode = offset - startCodeOffset;
      if (!formatSet) {
        if (lengthToStartCode > 0) {
          sequenceHeader.append(startCodeOffset, offset, dataArray);
        }
        // A negative gap means part of the prefix was already appended from the previous buffer;
        // e.g. a gap of -2 removes 2 bytes from the header length.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        boolean foundNextStartCode;
        if (sequenceHeader.capturing) {
          int headerLength = sequenceHeader.length -= bytesAlreadyPassed;
          // Only one sequence extension (0xB5) directly after the header is kept.
          if (sequenceHeader.remainingBytes != 0 || startCodeValue != 0xB5) {
            sequenceHeader.capturing = false;
            foundNextStartCode = true;
          } else {
            // Records where the extension starts within the header bytes; findFrameDuration reads
            // it there.
            sequenceHeader.remainingBytes = headerLength;
            sequenceHeader.append(0, 3, ByteAccumulator.START_CODE);
            foundNextStartCode = false;
          }
        } else {
          // Capturing starts at a sequence header (0xB3).
          if (startCodeValue == 0xB3) {
            sequenceHeader.capturing = true;
          }
          // The prefix is added here because the loop later skips it, and the next append starts
          // at the value byte; this append has no effect unless capturing was just turned on.
          sequenceHeader.append(0, 3, ByteAccumulator.START_CODE);
          foundNextStartCode = false;
        }
        if (foundNextStartCode) {
          Objects.requireNonNull(mimeType);
          // Layout: bytes 0-3 are the prefix and 0xB3, bytes 4-6 hold the two sizes, and byte 7
          // holds the aspect and frame-rate codes.
          byte[] csd = Arrays.copyOf(sequenceHeader.buffer, sequenceHeader.length);
          int firstByte = csd[4] & 0xFF;
          int secondByte = csd[5] & 0xFF;
          int thirdByte = csd[6] & 0xFF;
          // Each size has 12 bits: bytes 0x2D, 0x01, 0xE0 give width 0x2D<<4 | 0 = 720 and height
          // 0xE0 | 1<<8 = 480.
          int horizontalSize = firstByte << 4 | secondByte >> 4;
          int verticalSize = thirdByte | (secondByte & 0xF) << 8;
          float pixelWidthHeightRatio;
          // Each case turns a display aspect ratio into a pixel ratio, e.g. code 2 at 720x480
          // gives 480*4/(720*3) ≈ 0.889.
          switch ((csd[7] & 0xF0) >> 4) { // aspect_ratio_information
            case 2:
              pixelWidthHeightRatio = verticalSize * 4 / (horizontalSize * 3f);
              break;
            case 3:
              pixelWidthHeightRatio = verticalSize * 16 / (horizontalSize * 9f);
              break;
            case 4:
              pixelWidthHeightRatio = verticalSize * 121 / (horizontalSize * 100f);
              break;
            case 1:
            default:
              pixelWidthHeightRatio = 1;
              break;
          }
          Format.Builder builder = new Format.Builder();
          builder.id = mimeType;
          builder.sampleMimeType = "video/mpeg2";
          builder.width = horizontalSize;
          builder.height = verticalSize;
          builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
          builder.initializationData = Collections.singletonList(csd);
          Format format = new Format(builder);

          Pair<Format, Long> formatAndFrameDuration =
              findFrameDuration(format, csd, sequenceHeader.remainingBytes);
          trackOutput.format(formatAndFrameDuration.first);
          frameDurationUs = formatAndFrameDuration.second;
          // Once set, header capture stops for the rest of the stream.
          formatSet = true;
        }
      }

      if (userDataBuffer != null) {
        int inBufferLength = 0;

        // Check if the buffer was incomplete previous to this start code. If it was, append the
        // remainder of the data and check if it's now complete.
        if (lengthToStartCode > 0) {
          userDataBuffer.append(startCodeOffset, offset, dataArray);
        } else {
          // The number of prefix bytes that arrived in the earlier buffer.
          inBufferLength = -lengthToStartCode;
        }
        if (userDataBuffer.isComplete(inBufferLength)) {
          int unescapedLength =
              NalUnitUtil.unescapeNalUnit(
                  userDataBuffer.length, userDataBuffer.buffer);
          int sdkInt = PlatformUtil.SDK_INT;
          userData.reset(unescapedLength, userDataBuffer.buffer);
          // The user data gets the time of the sample it arrived in.
          userDataListener.consume(currentPts, userData);
        }

        // A user data start code (0xB2) begins a new user data section.
        if (startCodeValue == 0xB2
            && data.data[offset + 2] == 1) {
          userDataBuffer.onStartCode(startCodeValue);
        }
      }

      // 0x00 is a picture start code, 0xB3 a sequence header.
      if (startCodeValue == 0
          || startCodeValue == 0xB3) {
        // Bytes from this start code to the end of the buffer; totalBytes already counts them, but
        // they belong to the next sample.
        int bytesWrittenPastPosition = limit - offset;
        // Closes the previous picture's sample; e.g. totalBytes 10,000, lastPictureStart 6,000 and
        // 500 trailing bytes give size 3,500 at offset 500.
        if (previousWasStart && formatSet && currentPts != -9223372036854775807L) {
          // Flag 1 marks a sample that had a GOP header (0xB8) since it started.
          int flags = gopHeaderSeen ? 1 : 0;
          int size = (int) (totalBytes - lastPictureStart) - bytesWrittenPastPosition;
          trackOutput.sampleMetadata(
              currentPts,
              flags,
              size,
              bytesWrittenPastPosition,
              null);
        }

        // A new sample starts at the first such code or after a picture; a picture right after a
        // sequence header joins that header's sample, because previousWasStart is then false.
        if (!seenSequenceHeader || previousWasStart) {
          lastPictureStart = totalBytes - bytesWrittenPastPosition;

          long pts = pendingPts;
          // Without a new timestamp the time goes up by one frame, e.g. 1,000,000 + 40,000 =
          // 1,040,000; if both times are unset it stays unset.
          if (pts == -9223372036854775807L) {
            if (currentPts != -9223372036854775807L) {
              pts = currentPts + frameDurationUs;
            }
          }
          currentPts = pts;
          gopHeaderSeen = false;
          pendingPts = -9223372036854775807L;
          seenSequenceHeader = true;
        }

        previousWasStart = startCodeValue == 0;
      } else if (startCodeValue == 0xB8) {
        gopHeaderSeen = true;
      }

      // Skip start code.
      offset += 3;
    }
  }

    /* package */
  static Pair<Format, Long> findFrameDuration(
      Format format, byte[] data, int remainingBytes) {
    // The duration stays 0 when the frame-rate code is outside the table.
    long frameDuration = 0;

    // Set frame duration.
    int frameRateCode =
        (data[7] & 0xF)
            - 1; // Subtract 1 for 0 based indexing in framerate array.
    // Codes 1 to 8 map to indices 0 to 7, and code 0 or any code above 8 is skipped.
    if (frameRateCode >= 0 && frameRateCode < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCode];
      // remainingBytes is where the extension starts in data.
      int extensionStart = remainingBytes + 9;
      // N comes from bits 6-5 and D from bits 4-0; when they differ the rate is scaled by
      // (N+1)/(D+1), e.g. 30 with N=1 and D=0 becomes 60.
      int frameRateExtensionN = (data[extensionStart] & 0x60) >> 5;
      int frameRateExtensionD = data[extensionStart] & 0x1F;
      if (frameRateExtensionN != frameRateExtensionD) {
        frameRate *= (frameRateExtensionN + 1d) / (frameRateExtensionD + 1d);
      }
      // Microseconds per frame, e.g. 25 fps gives 40,000 and 60 fps gives 16,666.
      frameDuration = (long) (1E06 / frameRate);
    }

    return Pair.create(format, frameDuration);
  }

  /**
   * A growable byte buffer that records only while capturing is true.
   */
  public static final class ByteAccumulator {

    public static final byte[] START_CODE = new byte[] {0x00, 0x00, 0x01};

    public byte[] buffer;
    public int length;

    /**
     * Stays 0 until an extension is found, then holds the extension's start offset.
     */
    public int remainingBytes;
    public boolean capturing;

    public ByteAccumulator() {
      buffer = new byte[128];
    }

    public final void append(int offset, int limit, byte[] data) {
      if (!capturing) {
        return;
      }

      int readLength = limit - offset;
      // Grows to twice the needed size, e.g. length 120 plus 20 more bytes gives a 280-byte
      // buffer.
      if (buffer.length < length + readLength) {
        buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
      }
      System.arraycopy(data, offset, buffer, length, readLength);
      length += readLength;
    }
  }
}
