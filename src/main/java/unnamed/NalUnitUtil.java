/*
 * Finds H.264/H.265 start codes in byte chunks, parses the sequence parameter sets of both codecs
 * into value holders, and strips emulation prevention bytes in place. findNalUnit relies on a
 * three-flag array owned by the caller, so a start code split across two calls is still found when
 * the same array is passed again. Both SPS parsers read bits through ExpGolombBitReader from just
 * after the NAL header and skip every field they do not keep. unescapeNalUnit shares a static,
 * growable position buffer among all callers and guards it with ESCAPE_LOCK.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitUtil {
    /**
     * Pixel aspect ratios indexed by aspect_ratio_idc 0 to 16; both parsers index it only for
     * values below 17, and value 255 is handled as an explicit width and height pair instead.
     */
    public static final float[] ASPECT_RATIO_VALUES = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f};
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Guards escapePositions, which is static and so shared by every thread calling
     * unescapeNalUnit.
     */
    public static final Object ESCAPE_LOCK = new Object();
    /**
     * Offsets of each 00 00 03 found by the latest unescape; starts with room for 10, doubles when
     * full and never shrinks.
     */
    public static int[] escapePositions = new int[10];

    /**
     * Holds what parseH264Sps keeps: width and height are in pixels after cropping, and both Log2
     * fields already include the +4 from the bitstream.
     */
    public static final class AvcSpsData {
        public final int profileIdc;
        public final int constraintFlags;
        public final int levelIdc;
        public final int seqParameterSetId;
        public final int width;
        public final int height;
        public final float pixelAspectRatio;
        public final boolean separateColorPlane;
        public final boolean frameMbsOnly;
        public final int maxFrameNumLog2;
        public final int picOrderCntType;
        public final int maxPicOrderCntLsbLog2;
        public final boolean deltaPicOrderAlwaysZero;

        public AvcSpsData(int profileIdc, int constraintFlags, int levelIdc, int seqParameterSetId, int width, int height,
                float pixelAspectRatio, boolean separateColorPlane, boolean frameMbsOnly, int maxFrameNumLog2,
                int picOrderCntType, int maxPicOrderCntLsbLog2, boolean deltaPicOrderAlwaysZero) {
            this.profileIdc = profileIdc;
            this.constraintFlags = constraintFlags;
            this.levelIdc = levelIdc;
            this.seqParameterSetId = seqParameterSetId;
            this.width = width;
            this.height = height;
            this.pixelAspectRatio = pixelAspectRatio;
            this.separateColorPlane = separateColorPlane;
            this.frameMbsOnly = frameMbsOnly;
            this.maxFrameNumLog2 = maxFrameNumLog2;
            this.picOrderCntType = picOrderCntType;
            this.maxPicOrderCntLsbLog2 = maxPicOrderCntLsbLog2;
            this.deltaPicOrderAlwaysZero = deltaPicOrderAlwaysZero;
        }
    }

    /**
     * Holds what parseH265Sps keeps; constraintBytes has six entries, one per 8-bit read.
     */
    public static final class HevcSpsData {
        public final int profileSpace;
        public final boolean tierFlag;
        public final int profileIdc;
        public final int profileCompatibilityFlags;
        public final int[] constraintBytes;
        public final int levelIdc;
        public final float pixelAspectRatio;

        // width and height are accepted but not kept
        public HevcSpsData(int profileSpace, boolean tierFlag, int profileIdc, int profileCompatibilityFlags,
                int[] constraintBytes, int levelIdc, int width, int height, float pixelAspectRatio) {
            this.profileSpace = profileSpace;
            this.tierFlag = tierFlag;
            this.profileIdc = profileIdc;
            this.profileCompatibilityFlags = profileCompatibilityFlags;
            this.constraintBytes = constraintBytes;
            this.levelIdc = levelIdc;
            this.pixelAspectRatio = pixelAspectRatio;
        }
    }

    public static final class NalScanState {
        public final boolean hasStartCode;
        public final int offset;

        public NalScanState(int id, int offset, boolean hasStartCode) {
            this.offset = offset;
            this.hasStartCode = hasStartCode;
        }
    }

    /**
     * Called whenever a start code is reported, so no partial match from earlier data is counted
     * again.
     */
    public static void resetPrefixFlags(boolean[] prefixFlags) {
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    /**
     * Returns the index of the first 00 of the next 00 00 01 within data[offset, endOffset), or
     * endOffset if there is none. If the code began in the previous chunk, the result is offset -
     * 3, - 2 or - 1. Between calls, prefixFlags[0], [1] and [2] record that the scanned data ended
     * in 00 00 01, 00 00 and 00, so the caller must pass the same array for consecutive chunks of
     * one stream.
     */
    public static int findNalUnit(byte[] data, int offset, int endOffset, boolean[] prefixFlags) {
        int length = endOffset - offset;
        // A negative range throws IllegalArgumentException; an empty one returns endOffset and
        // leaves the flags as they were.
        com.google.android.gms.common.internal.Preconditions.checkArgument(length >= 0);
        if (length == 0) {
            return endOffset;
        }
        // A start code may span the end of the previously scanned data
        if (prefixFlags[0]) {
            resetPrefixFlags(prefixFlags);
            // The previous data ended with a full 00 00 01, which the loop below never reports, so
            // the code starts three bytes back.
            return offset - 3;
        }
        // The previous data ended 00 00 and this chunk opens with 01, so the code began two bytes
        // back.
        if (length > 1 && prefixFlags[1] && data[offset] == 1) {
            resetPrefixFlags(prefixFlags);
            return offset - 2;
        }
        // The previous data ended 00 and this chunk opens with 00 01.
        if (length > 2 && prefixFlags[2] && data[offset] == 0 && data[offset + 1] == 1) {
            resetPrefixFlags(prefixFlags);
            return offset - 1;
        }
        int last = endOffset - 1;
        // Only every third byte is tested. Any 00 00 01 ending at index, index + 1 or index + 2
        // contains data[index] as 00 or 01, so when that byte is neither, three positions can be
        // skipped. A code whose 01 sits at endOffset - 1 is not found here; it is recorded in
        // prefixFlags[0] and reported by the next call.
        for (int index = offset + 2; index < last; index += 3) {
            byte value = data[index];
            // True only for bytes 0 and 1, the two values a start code contains.
            if ((value & 254) == 0) {
                int start = index - 2;
                if (data[start] == 0 && data[index - 1] == 0 && value == 1) {
                    resetPrefixFlags(prefixFlags);
                    return start;
                }
                // Together with the loop's += 3, this advances by one byte, so every position near
                // a 00 or 01 is checked as a possible end of a code.
                index -= 2;
            }
        }
        // Remember partial start codes at the end of the data
        prefixFlags[0] = length > 2 ? data[endOffset - 3] == 0 && data[endOffset - 2] == 0 && data[last] == 1
                : length == 2 ? prefixFlags[2] && data[endOffset - 2] == 0 && data[last] == 1 : prefixFlags[1] && data[last] == 1;
        // For short chunks, the earlier flags complete the pattern. For example, a chunk ending in
        // 00 00 sets [1] and [2], and a next chunk starting with 01 returns offset - 2.
        prefixFlags[1] = length > 1 ? data[endOffset - 2] == 0 && data[last] == 0 : prefixFlags[2] && data[last] == 0;
        // Set from the last byte alone, for any chunk length.
        prefixFlags[2] = data[last] == 0;
        return endOffset;
    }

    /**
     * offset points at the two-byte NAL header, which is skipped, and limit bounds the reader.
     * Width and height are cropped by the conformance window and doubled for field sequences
     * before being passed on.
     */
    public static HevcSpsData parseH265Sps(int offset, int limit, byte[] data) {
        ExpGolombBitReader reader = new ExpGolombBitReader(data, offset + 2, limit);
        // Skips the 4-bit parameter set id that precedes the 3-bit value held in maxSubLayers.
        reader.skipBits(4);
        int maxSubLayers = reader.readBits(3);
        reader.skipBit();
        int profileSpace = reader.readBits(2);
        boolean tierFlag = reader.readBit();
        int profileIdc = reader.readBits(5);
        int compatibilityFlags = 0;
        // The first flag read lands in bit 0 and the last in bit 31.
        for (int i = 0; i < 32; i++) {
            if (reader.readBit()) {
                compatibilityFlags |= 1 << i;
            }
        }
        int[] constraintBytes = new int[6];
        for (int i = 0; i < 6; i++) {
            constraintBytes[i] = reader.readBits(8);
        }
        int levelIdc = reader.readBits(8);
        int bitsToSkip = 0;
        // All sub-layer flag pairs come first and their data follows. Each set profile flag adds
        // 89 bits and each set level flag adds 8, so two sub-layers with both flags set skip 194
        // bits.
        for (int i = 0; i < maxSubLayers; i++) {
            if (reader.readBit()) {
                bitsToSkip += 89;
            }
            if (reader.readBit()) {
                bitsToSkip += 8;
            }
        }
        reader.skipBits(bitsToSkip);
        if (maxSubLayers > 0) {
            // Skips two reserved bits for each unused slot up to 8; for example, maxSubLayers 1
            // skips 14 bits.
            reader.skipBits((8 - maxSubLayers) * 2);
        }
        reader.readUnsignedExpGolomb();
        // chromaFormatIdc decides the crop units below; value 3 carries one extra flag, which is
        // skipped.
        int chromaFormatIdc = reader.readUnsignedExpGolomb();
        if (chromaFormatIdc == 3) {
            reader.skipBit();
        }
        int width = reader.readUnsignedExpGolomb();
        int height = reader.readUnsignedExpGolomb();
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolomb();
            int cropRight = reader.readUnsignedExpGolomb();
            int cropTop = reader.readUnsignedExpGolomb();
            int cropBottom = reader.readUnsignedExpGolomb();
            // Crop offsets are in chroma units: chromaFormatIdc 1 uses 2 on both axes, 2 uses 2
            // only horizontally, and any other value uses 1. For example, height 1088 with
            // cropBottom 4 and chromaFormatIdc 1 gives 1080.
            int cropUnitX = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
            int cropUnitY = chromaFormatIdc == 1 ? 2 : 1;
            width -= (cropLeft + cropRight) * cropUnitX;
            height -= (cropTop + cropBottom) * cropUnitY;
        }
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        // Kept to size the long-term picture entries skipped further down.
        int picOrderCntLsbBits = reader.readUnsignedExpGolomb();
        // When the flag is clear, only the entry at index maxSubLayers is present; each entry is
        // three Exp-Golomb values.
        int firstSubLayer = reader.readBit() ? 0 : maxSubLayers;
        for (int i = firstSubLayer; i <= maxSubLayers; i++) {
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
        }
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        // Skip the scaling list data
        if (reader.readBit() && reader.readBit()) {
            for (int sizeId = 0; sizeId < 4; sizeId++) {
                // sizeId 3 steps by 3, so only matrices 0 and 3 are read there.
                for (int matrixId = 0; matrixId < 6; matrixId += sizeId == 3 ? 3 : 1) {
                    if (!reader.readBit()) {
                        reader.readUnsignedExpGolomb();
                    } else {
                        // Gives 16 coefficients for sizeId 0 and 64 for the larger sizes; sizes
                        // above 1 also carry a DC value first.
                        int coefficientCount = Math.min(64, 1 << ((sizeId << 1) + 4));
                        if (sizeId > 1) {
                            reader.readSignedExpGolomb();
                        }
                        for (int i = 0; i < coefficientCount; i++) {
                            reader.readSignedExpGolomb();
                        }
                    }
                }
            }
        }
        reader.skipBits(2);
        // After two skipped flags, a set flag here means PCM bit depths, two sizes and a filter
        // flag follow, and all of them are skipped.
        if (reader.readBit()) {
            reader.skipBits(8);
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
        }
        // Skip the short-term reference picture sets
        int numShortTermRefPicSets = reader.readUnsignedExpGolomb();
        int[] negativeDeltas = new int[0];
        int[] positiveDeltas = new int[0];
        int negativeCount = -1;
        boolean predicted = true;
        int positiveCount = -1;
        for (int setIndex = 0; setIndex < numShortTermRefPicSets; setIndex++) {
            // The first set is always coded explicitly; each later set reads a flag saying whether
            // it is predicted from the previous one.
            if (setIndex == 0 || !reader.readBit()) {
                predicted = false;
            }
            if (predicted) {
                // refCount + 1 flags cover every delta of the previous set plus deltaRps itself.
                int refCount = negativeCount + positiveCount;
                int signTerm = (reader.readBit() ? 1 : 0) * 2;
                // Sign bit 0 gives a positive deltaRps and 1 a negative one; for example, sign 1
                // with value 2 gives -3.
                int deltaRps = (1 - signTerm) * (reader.readUnsignedExpGolomb() + 1);
                boolean[] useDelta = new boolean[refCount + 1];
                for (int j = 0; j <= refCount; j++) {
                    if (!reader.readBit()) {
                        useDelta[j] = reader.readBit();
                    } else {
                        useDelta[j] = true;
                    }
                }
                int[] newNegative = new int[refCount + 1];
                int[] newPositive = new int[refCount + 1];
                int newNegativeCount = 0;
                // These lists are kept only so that a later predicted set knows how many flags to
                // read; none of them is returned.
                for (int j = positiveCount - 1; j >= 0; j--) {
                    int previous = positiveDeltas[j];
                    int delta = previous + deltaRps;
                    if (delta < 0 && useDelta[negativeCount + j]) {
                        newNegative[newNegativeCount] = delta;
                        newNegativeCount++;
                    }
                }
                if (deltaRps < 0 && useDelta[refCount]) {
                    newNegative[newNegativeCount] = deltaRps;
                    newNegativeCount++;
                }
                for (int j = 0; j < negativeCount; j++) {
                    int delta = negativeDeltas[j] + deltaRps;
                    if (delta < 0 && useDelta[j]) {
                        newNegative[newNegativeCount] = delta;
                        newNegativeCount++;
                    }
                }
                int[] negativeCopy = Arrays.copyOf(newNegative, newNegativeCount);
                int newPositiveCount = 0;
                for (int j = negativeCount - 1; j >= 0; j--) {
                    int delta = negativeDeltas[j] + deltaRps;
                    if (delta > 0 && useDelta[j]) {
                        newPositive[newPositiveCount] = delta;
                        newPositiveCount++;
                    }
                }
                if (deltaRps > 0 && useDelta[refCount]) {
                    newPositive[newPositiveCount] = deltaRps;
                    newPositiveCount++;
                }
                for (int j = 0; j < positiveCount; j++) {
                    int delta = positiveDeltas[j] + deltaRps;
                    if (delta > 0 && useDelta[negativeCount + j]) {
                        newPositive[newPositiveCount] = delta;
                        newPositiveCount++;
                    }
                }
                positiveDeltas = Arrays.copyOf(newPositive, newPositiveCount);
                positiveCount = newPositiveCount;
                negativeDeltas = negativeCopy;
                negativeCount = newNegativeCount;
            } else {
                // An explicit set holds two counts, then each delta as Exp-Golomb + 1 followed by
                // a skipped flag.
                negativeCount = reader.readUnsignedExpGolomb();
                positiveCount = reader.readUnsignedExpGolomb();
                negativeDeltas = new int[negativeCount];
                for (int j = 0; j < negativeCount; j++) {
                    negativeDeltas[j] = reader.readUnsignedExpGolomb() + 1;
                    reader.skipBit();
                }
                positiveDeltas = new int[positiveCount];
                for (int j = 0; j < positiveCount; j++) {
                    positiveDeltas[j] = reader.readUnsignedExpGolomb() + 1;
                    reader.skipBit();
                }
            }
            // Reset so the next set reads its own prediction flag.
            predicted = true;
        }
        if (reader.readBit()) {
            int numLongTermRefPics = reader.readUnsignedExpGolomb();
            for (int i = 0; i < numLongTermRefPics; i++) {
                // Each entry is a picture order count LSB of picOrderCntLsbBits + 4 bits plus one
                // flag.
                reader.skipBits(picOrderCntLsbBits + 4 + 1);
            }
        }
        // Skips two flags before the VUI-present flag.
        reader.skipBits(2);
        float pixelAspectRatio = 1.0f;
        if (reader.readBit()) {
            if (reader.readBit()) {
                int aspectRatioIdc = reader.readBits(8);
                // 255 means an explicit 16-bit width and height follow. A zero in either keeps the
                // ratio at 1.0, and 4 and 3 give about 1.333.
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelAspectRatio = (float) sarWidth / sarHeight;
                    }
                } else {
                    if (aspectRatioIdc < 17) {
                        pixelAspectRatio = ASPECT_RATIO_VALUES[aspectRatioIdc];
                    } else {
                        // An unknown value logs a warning and keeps 1.0.
                        MessageHelper.warn("Unexpected aspect_ratio_idc value: ", aspectRatioIdc, "NalUnitUtil");
                    }
                }
            }
            if (reader.readBit()) {
                reader.skipBit();
            }
            // Video signal info takes 4 bits, plus 24 more when the colour description flag is
            // set.
            if (reader.readBit()) {
                reader.skipBits(4);
                if (reader.readBit()) {
                    reader.skipBits(24);
                }
            }
            if (reader.readBit()) {
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
            }
            reader.skipBit();
            // After one skipped flag, a set flag here means the stream carries fields, so the
            // height is doubled; for example, 540 becomes 1080.
            if (reader.readBit()) {
                height *= 2;
            }
        }
        return new HevcSpsData(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc, width,
                height, pixelAspectRatio);
    }

    /**
     * offset points at the one-byte NAL header, which is skipped. Returns the cropped dimensions,
     * the aspect ratio and the picture order fields.
     */
    public static AvcSpsData parseH264Sps(int offset, int limit, byte[] data) {
        boolean separateColorPlane;
        int chromaFormatIdc;
        ExpGolombBitReader reader = new ExpGolombBitReader(data, offset + 1, limit);
        int profileIdc = reader.readBits(8);
        int constraintFlags = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        int seqParameterSetId = reader.readUnsignedExpGolomb();
        // Only these profile values carry chroma format, bit depths and scaling matrices; the
        // others default to chroma format 1 below.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = reader.readUnsignedExpGolomb();
            separateColorPlane = chromaFormatIdc == 3 ? reader.readBit() : false;
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
            // Skip the scaling matrices
            if (reader.readBit()) {
                // There are 12 lists for chromaFormatIdc 3 and 8 otherwise; the first six hold 16
                // entries and the rest 64.
                int listCount = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < listCount; i++) {
                    if (reader.readBit()) {
                        int listSize = i < 6 ? 16 : 64;
                        int nextScale = 8;
                        int lastScale = 8;
                        for (int j = 0; j < listSize; j++) {
                            if (nextScale != 0) {
                                // Deltas wrap modulo 256. Once nextScale reaches 0, the rest of
                                // the list is not read; for example, lastScale 8 with delta -8
                                // ends it.
                                nextScale = (reader.readSignedExpGolomb() + lastScale + 256) % 256;
                            }
                            if (nextScale != 0) {
                                lastScale = nextScale;
                            }
                        }
                    }
                }
            }
        } else {
            separateColorPlane = false;
            chromaFormatIdc = 1;
        }
        // Stored with the +4 already applied, as is the LSB length for type 0 below.
        int maxFrameNumLog2 = reader.readUnsignedExpGolomb() + 4;
        int picOrderCntType = reader.readUnsignedExpGolomb();
        int maxPicOrderCntLsbLog2;
        boolean deltaPicOrderAlwaysZero;
        if (picOrderCntType == 0) {
            maxPicOrderCntLsbLog2 = reader.readUnsignedExpGolomb() + 4;
            deltaPicOrderAlwaysZero = false;
        } else {
            // Type 1 reads its flag, two signed offsets and one value per cycle entry; other
            // nonzero types carry no extra fields here.
            if (picOrderCntType == 1) {
                deltaPicOrderAlwaysZero = reader.readBit();
                reader.readSignedExpGolomb();
                reader.readSignedExpGolomb();
                long cycleLength = reader.readUnsignedExpGolomb();
                for (int i = 0; i < cycleLength; i++) {
                    reader.readUnsignedExpGolomb();
                }
            } else {
                deltaPicOrderAlwaysZero = false;
            }
            // 0 marks that no LSB length applies.
            maxPicOrderCntLsbLog2 = 0;
        }
        // Skips the reference frame count and the gaps flag.
        reader.readUnsignedExpGolomb();
        reader.skipBit();
        int widthInMbs = reader.readUnsignedExpGolomb() + 1;
        int heightInMapUnits = reader.readUnsignedExpGolomb() + 1;
        int frameMbsOnlyFlag = reader.readBit() ? 1 : 0;
        // Each map unit covers two macroblock rows when field coding is allowed. For example,
        // widthInMbs 120 and heightInMapUnits 68 with frameMbsOnlyFlag 1 give 1920 by 1088.
        int heightFactor = 2 - frameMbsOnlyFlag;
        int heightInMbs = heightInMapUnits * heightFactor;
        if (frameMbsOnlyFlag == 0) {
            reader.skipBit();
        }
        reader.skipBit();
        int width = widthInMbs * 16;
        int height = heightInMbs * 16;
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolomb();
            int cropRight = reader.readUnsignedExpGolomb();
            int cropTop = reader.readUnsignedExpGolomb();
            int cropBottom = reader.readUnsignedExpGolomb();
            int cropUnitX;
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
            } else {
                // The vertical crop unit is heightFactor, doubled for chromaFormatIdc 1, so
                // cropBottom 4 on 1088 frame-only rows gives 1080. chromaFormatIdc 0 keeps unit 1
                // horizontally and heightFactor vertically.
                heightFactor *= chromaFormatIdc != 1 ? 1 : 2;
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
            }
            width -= (cropLeft + cropRight) * cropUnitX;
            height -= (cropTop + cropBottom) * heightFactor;
        }
        float pixelAspectRatio = 1.0f;
        // The second flag is read only when the first one is set.
        if (reader.readBit() && reader.readBit()) {
            int aspectRatioIdc = reader.readBits(8);
            if (aspectRatioIdc == 255) {
                int sarWidth = reader.readBits(16);
                int sarHeight = reader.readBits(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelAspectRatio = (float) sarWidth / sarHeight;
                }
            } else {
                if (aspectRatioIdc < 17) {
                    pixelAspectRatio = ASPECT_RATIO_VALUES[aspectRatioIdc];
                } else {
                    MessageHelper.warn("Unexpected aspect_ratio_idc value: ", aspectRatioIdc, "NalUnitUtil");
                }
            }
        }
        return new AvcSpsData(profileIdc, constraintFlags, levelIdc, seqParameterSetId, width, height, pixelAspectRatio,
                separateColorPlane, frameMbsOnlyFlag != 0, maxFrameNumLog2, picOrderCntType, maxPicOrderCntLsbLog2,
                deltaPicOrderAlwaysZero);
    }

    /**
     * Removes the 03 from every 00 00 03 in data[0, limit) by shifting later bytes left in place,
     * and returns the new length. Bytes between that length and limit keep their old contents. For
     * example, AA 00 00 03 01 with limit 5 becomes AA 00 00 01 and returns 4.
     */
    public static int unescapeNalUnit(int limit, byte[] data) {
        synchronized (ESCAPE_LOCK) {
            int position = 0;
            int escapeCount = 0;
            while (position < limit) {
                // Find the next 0x000003 emulation prevention sequence
                while (true) {
                    // The search stops three bytes before limit, because a match needs three
                    // bytes.
                    int searchLimit = limit - 2;
                    if (position < searchLimit) {
                        if (data[position] == 0 && data[position + 1] == 0 && data[position + 2] == 3) {
                            break;
                        }
                        position++;
                    } else {
                        // With no further match, setting position to limit ends the outer loop.
                        position = limit;
                        break;
                    }
                }
                if (position < limit) {
                    int[] positions = escapePositions;
                    int length = positions.length;
                    if (length <= escapeCount) {
                        // Doubles the shared buffer when it is full.
                        escapePositions = Arrays.copyOf(positions, length * 2);
                    }
                    escapePositions[escapeCount] = position;
                    // Jumps past the 03 so the next search starts at the following byte; 00 00 03
                    // 00 00 03 yields two matches.
                    position += 3;
                    escapeCount++;
                }
            }
            // Each match removes exactly one byte.
            int unescapedLength = limit - escapeCount;
            int writePosition = 0;
            int readPosition = 0;
            // Copies the bytes before each match, writes its two zeros and skips the 03;
            // System.arraycopy handles the overlapping source and target in the same array.
            for (int i = 0; i < escapeCount; i++) {
                int copyLength = escapePositions[i] - readPosition;
                System.arraycopy(data, readPosition, data, writePosition, copyLength);
                int next = writePosition + copyLength + 1;
                data[next - 1] = 0;
                data[next] = 0;
                writePosition = next + 1;
                readPosition += copyLength + 3;
            }
            // Copies the tail that follows the last match.
            System.arraycopy(data, readPosition, data, writePosition, unescapedLength - writePosition);
            return unescapedLength;
        }
    }
}
