package util.memory3;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.math.Arith;
import unnamed.BitMath;
import unnamed.BitMixer;
import util.math.BitOps;
import unnamed.BitUtil;
import unnamed.IntMath;

import util.crypto.xtea.CharCipher;

/**
 * Holds the native argument buffers for a single native call and frees them again.
 * The two state counters are advanced throughout; some of their parities lead to deliberate faults.
 */
public class NativeBlock {
    private static char[] cipherAlphabet;
    private static char cipherKey;
    private static int primaryState;
    public static String decodedLabel;
    private static int firstPointerPadding;
    private static int firstPointerOffset;
    private static int secondPointerPadding;
    private static int secondPointerOffset;
    private static int thirdPointerPadding;
    private static int thirdPointerOffset;
    private static int firstIntPadding;
    private static int firstIntOffset;
    private static int secondIntPadding;
    private static int secondIntOffset;
    private static int firstBytesPadding;
    private static int firstBytesOffset;
    private static int thirdIntPadding;
    private static int thirdIntOffset;
    private static int secondBytesPadding;
    private static int secondBytesOffset;
    private static int intsPadding;
    private static int intsOffset;
    private static int resultPadding;
    private static int resultOffset;
    private static int secondaryState;
    private int firstPointerLength = 0;
    private NativeBuffer firstPointerData = null;
    private NativeBuffer firstPointerHolder = null;
    private NativeBuffer firstPointerArg = null;
    private int secondPointerLength = 0;
    private NativeBuffer secondPointerData = null;
    private NativeBuffer secondPointerHolder = null;
    private NativeBuffer secondPointerArg = null;
    private int thirdPointerLength = 0;
    private NativeBuffer thirdPointerData = null;
    private NativeBuffer thirdPointerHolder = null;
    private NativeBuffer thirdPointerArg = null;
    private NativeBuffer firstIntData = null;
    private NativeBuffer firstIntArg = null;
    private NativeBuffer secondIntData = null;
    private NativeBuffer secondIntArg = null;
    private int firstBytesLength = 0;
    private NativeBuffer firstBytesData = null;
    private NativeBuffer firstBytesHolder = null;
    private NativeBuffer firstBytesArg = null;
    private NativeBuffer thirdIntData = null;
    private NativeBuffer thirdIntArg = null;
    private int secondBytesLength = 0;
    private NativeBuffer secondBytesData = null;
    private NativeBuffer secondBytesHolder = null;
    private NativeBuffer secondBytesArg = null;
    private int intsLength = 0;
    private NativeBuffer intsData = null;
    private NativeBuffer intsHolder = null;
    private NativeBuffer intsArg = null;
    private NativeBuffer resultData = null;
    private NativeBuffer resultHolder = null;
    private NativeBuffer resultArg = null;

    static {
        secondaryState = 1;
        initCipherTable();
        decodedLabel = new String(decode((byte) 83, 23,
                "")
                .intern());
        firstPointerPadding = 107;
        firstPointerOffset = 68;
        secondPointerPadding = 127;
        secondPointerOffset = 88;
        thirdPointerPadding = 121;
        thirdPointerOffset = 82;
        firstIntPadding = 135;
        firstIntOffset = 90;
        secondIntPadding = 129;
        secondIntOffset = 84;
        firstBytesPadding = 149;
        firstBytesOffset = 104;
        thirdIntPadding = 143;
        thirdIntOffset = 98;
        secondBytesPadding = 143;
        secondBytesOffset = 104;
        intsPadding = 137;
        intsOffset = 98;
        resultPadding = 101;
        resultOffset = 68;
        int seed = primaryState;
        int flipped = seed & ~0x59 | ~seed & 0x59;
        int carry = -(-((seed & 0x59) << 1));
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        secondaryState = sum % 128;
        if ((sum % 2 == 0 ? 42 : 79) == 42) {
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private NativeBuffer encodeFirstBytesAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int entry = Arith.sum(primaryState, 49, 1, 1);
            secondaryState = entry % 128;
            int entryParity = entry % 2;
            int split = 0;
            while (true) {
                if ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 31 : 52) != 31) {
                    int mixSeed = secondaryState;
                    int mixHigh = (mixSeed ^ 0x73 | mixSeed & 0x73) << 1;
                    int mixLow = -(~mixSeed & 0x73 | mixSeed & ~0x73);
                    int mixSum = (mixHigh ^ mixLow) + ((mixLow & mixHigh) << 1);
                    primaryState = mixSum % 128;
                    int mixParity = mixSum % 2;
                    int key = 1119005618;
                    int index = 0;
                    while ((index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 69 : 62) != 62) {
                        int stepSeed = primaryState;
                        int stepXor = stepSeed ^ 0x4d;
                        int stepCarry = (stepSeed & 0x4d) << 1;
                        int stepSum = (stepXor & stepCarry) + (stepCarry | stepXor);
                        secondaryState = stepSum % 128;
                        int stepParity = stepSum % 2;
                        byte original = bytes[index];
                        int unsigned = original & 0xff;
                        int masked = unsigned & ~0;
                        int factor = (~unsigned | masked) & (~(masked & ~0) & (masked | 0xffffffff));
                        byte keyByte = (byte) (key & 0xff);
                        bytes[index] = (byte) ((original | 0xffffffff) & ~(original & ~0) & keyByte | (keyByte & 0 | ~keyByte & ~0) & original);
                        Class<Integer> intType = int.class;
                        int rotatedLeft = key << BitUtil.bitOffset(intType, 8, index);
                        int intBits = Native.getNativeSize(intType) * 8 + 1 - 1;
                        int bitsPartial = ((intBits | 0xffffffff) << 1) - ~intBits;
                        int negOffset = -BitUtil.bitOffset(intType, 8, index);
                        int shiftHigh = (bitsPartial | negOffset) << 1;
                        int shiftLow = -(negOffset ^ bitsPartial);
                        int rotatedRight = key >>> (shiftHigh & shiftLow) + (shiftLow | shiftHigh);
                        int rotXor = rotatedLeft ^ rotatedRight;
                        int rotAnd = rotatedRight & rotatedLeft;
                        key = (rotAnd & rotXor | rotXor ^ rotAnd) * factor;
                        int incHigh = (index ^ 0xffffffa6 | index & ~0x59) << 1;
                        int incLow = -(~index & ~0x59 | index & 0x59);
                        int incPartial = ((incHigh | incLow) << 1) - (incLow ^ incHigh);
                        int decHigh = (incPartial ^ 0x5b | incPartial & 0x5b) << 1;
                        int decLow = -(incPartial & ~0x5b | ~incPartial & 0x5b);
                        index = ((decHigh | decLow) << 1) - (decHigh ^ decLow);
                        int endSeed = secondaryState;
                        int endFlip = endSeed & ~0x73 | ~endSeed & 0x73;
                        int endCarry = (endSeed & 0x73) << 1;
                        int endSum = (endFlip ^ endCarry) + ((endCarry & endFlip) << 1);
                        primaryState = endSum % 128;
                        int endParity = endSum % 2;
                    }
                    int packSeed = primaryState;
                    int packSum = (packSeed & 0x11) + (packSeed | 0x11);
                    secondaryState = packSum % 128;
                    int packParity = packSum % 2;
                    int position = 0;
                    long packed = 0L;
                    while (true) {
                        Class<Long> wordType = long.class;
                        if ((position < Native.getNativeSize(wordType) / Native.getNativeSize(byte.class) ? 0 : 1) != 0) {
                            try {
                                Object[] args = new Object[2];
                                args[1] = packed;
                                args[0] = 0L;
                                NativeBuffer.class.getMethod("setLong", wordType, wordType).invoke(buffer, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int doneSum = primaryState + 76 - 1;
                            secondaryState = doneSum % 128;
                            int doneParity = doneSum % 2;
                            return buffer;
                        }
                        int readSeed = primaryState;
                        int readAnd = readSeed & 0x63;
                        int readHigh = (readSeed ^ 0x63 | readAnd) << 1;
                        int readLow = -((readSeed | 0x63) & ~readAnd);
                        int readSum = (readHigh ^ readLow) + ((readLow & readHigh) << 1);
                        int readState = readSum % 128;
                        secondaryState = readState;
                        int readParity = readSum % 2;
                        packed |= (long) (bytes[position] & 0xff) << position * 8;
                        int positionBit = position & 1;
                        position = positionBit - ~-(-(position ^ 1 | positionBit)) - 1;
                        int nextFlip = readState & ~0x3d | ~readState & 0x3d;
                        int nextCarry = -(-((readState & 0x3d) << 1));
                        int nextSum = (nextFlip & nextCarry) + (nextCarry | nextFlip);
                        primaryState = nextSum % 128;
                        int nextParity = nextSum % 2;
                    }
                }
                int splitSeed = secondaryState;
                int splitSum = (splitSeed & 0x63) + (splitSeed | 0x63);
                primaryState = splitSum % 128;
                if ((splitSum % 2 != 0 ? 28 : 77) != 77) {
                    int lowBits = split & ~0x7b;
                    bytes[split] = (byte) (int) ((255L >>> lowBits + (split ^ 0xffffff84 | lowBits) ^ address) >> (split << 39));
                    int skipPartial = ((split ^ 0x64 | split & 0x64) << 1) - (~split & 0x64 | split & ~0x64);
                    split = (skipPartial ^ 0xffffffd9) + ((skipPartial & ~0x26) << 1) - 1;
                    continue;
                }
                int shift = split * 8;
                bytes[split] = (byte) (int) ((255L << shift & address) >> shift);
                split = ((split & 1) << 1) + (split ^ 1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeThirdIntAddress(long address) {
        try {
            int one = 1;
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            long masked = address ^ 0x546499a2L;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setLong", longType, longType).invoke(buffer, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = secondaryState;
            int exitAnd = exitSeed & 9;
            int exitSum = ((exitSeed ^ 9 | exitAnd) << 1) - ((exitSeed | 9) & ~exitAnd);
            primaryState = exitSum % 128;
            if ((exitSum % 2 == 0 ? 0 : one) == 0) {
                return buffer;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeThirdPointerAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            long masked = address ^ 0x38d46f4dL;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setLong", longType, longType).invoke(buffer, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = primaryState;
            int exitSum = (exitSeed ^ 0x65) - ~-(-((exitSeed & 0x65) << 1)) - 1;
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
            return buffer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Digraph substitution over the cipher table: equal pairs are shifted, otherwise row/column rules apply.
    private static String decode(byte shift, int length, String source) {
        Object chars = source;
        int entrySeed = primaryState;
        int entrySum = entrySeed + 73;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        if (source != null) {
            entrySeed += 105;
            secondaryState = entrySeed % 128;
            int convertParity = entrySeed % 2;
            chars = source.toCharArray();
        }
        char[] input = (char[]) chars;
        char[] alphabet = NativeBlock.cipherAlphabet;
        char key = cipherKey;
        char[] output = new char[length];
        if ((length % 2 != 0 ? 66 : 14) == 66) {
            int oddSeed = secondaryState;
            int oddSum = oddSeed + 21;
            primaryState = oddSum % 128;
            int oddParity = oddSum % 2;
            length--;
            output[length] = (char) (input[length] - shift);
            int tailSum = oddSeed + 71;
            primaryState = tailSum % 128;
            int tailParity = tailSum % 2;
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int pairIndex = index + 1;
                char second = input[pairIndex];
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[pairIndex] = (char) (second - shift);
                } else {
                    int firstRow = CharCipher.rowOf(first, key);
                    int firstColumn = CharCipher.columnOf(first, key);
                    int secondRow = CharCipher.rowOf(second, key);
                    int secondColumn = CharCipher.columnOf(second, key);
                    if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                        int columnSum = primaryState + 91;
                        secondaryState = columnSum % 128;
                        int columnParity = columnSum % 2;
                        int firstShifted = CharCipher.shift(firstRow, key);
                        int secondShifted = CharCipher.shift(secondRow, key);
                        int firstIndex = CharCipher.indexAt(firstShifted, firstColumn, key);
                        int secondIndex = CharCipher.indexAt(secondShifted, secondColumn, key);
                        output[index] = alphabet[firstIndex];
                        output[pairIndex] = alphabet[secondIndex];
                    } else if ((firstRow == secondRow ? 0 : 1) != 1) {
                        int firstShifted = CharCipher.shift(firstColumn, key);
                        int secondShifted = CharCipher.shift(secondColumn, key);
                        int firstIndex = CharCipher.indexAt(firstRow, firstShifted, key);
                        int secondIndex = CharCipher.indexAt(secondRow, secondShifted, key);
                        output[index] = alphabet[firstIndex];
                        output[pairIndex] = alphabet[secondIndex];
                    } else {
                        int firstIndex = CharCipher.indexAt(firstRow, secondColumn, key);
                        int secondIndex = CharCipher.indexAt(secondRow, firstColumn, key);
                        output[index] = alphabet[firstIndex];
                        output[pairIndex] = alphabet[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }

    private NativeBuffer encodeFirstPointerAddress(long address) {
        try {
            int one = 1;
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int entrySeed = secondaryState;
            int entryPartial = (entrySeed & 0x50) + (entrySeed | 0x50);
            int entrySum = ~entryPartial + ((entryPartial & ~0) << 1);
            primaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            int split = 0;
            while (true) {
                if ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 0 : 1) != 0) {
                    int mixSeed = secondaryState;
                    int mixAnd = mixSeed & 0x3f;
                    int mixOr = mixSeed ^ 0x3f | mixAnd;
                    int mixSum = (mixAnd & mixOr) + (mixOr | mixAnd);
                    primaryState = mixSum % 128;
                    int mixParity = mixSum % 2;
                    int key = 809975883;
                    int index = 0;
                    while ((index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 89 : 3) != 3) {
                        int stepSeed = primaryState;
                        int stepSum = ((stepSeed ^ 0x17 | stepSeed & 0x17) << 1) - (~stepSeed & 0x17 | stepSeed & ~0x17);
                        secondaryState = stepSum % 128;
                        int stepParity = stepSum % 2;
                        byte original = bytes[index];
                        int unsigned = original & 0xff;
                        int masked = unsigned & ~0;
                        byte keyByte = (byte) (key & 0xff);
                        int common = original & keyByte;
                        bytes[index] = (byte) ((original ^ keyByte | common) & (~(common & ~0) & (common | 0xffffffff)));
                        Class<Integer> intType = int.class;
                        int rotatedLeft = key << BitUtil.bitOffset(intType, 8, index);
                        int intBits = Native.getNativeSize(intType) * 8;
                        int bitsMasked = intBits & ~0;
                        int bitsPartial = ((intBits | 0xffffffff) & ~bitsMasked) + (bitsMasked << 1);
                        int negOffset = -BitUtil.bitOffset(intType, 8, index);
                        int rotatedRight = key >>> (bitsPartial & negOffset) + (negOffset | bitsPartial);
                        int rotAnd = rotatedLeft & rotatedRight;
                        key = ((rotatedRight | rotatedLeft) & ~rotAnd | rotAnd) * ((~unsigned | masked) & (~(masked & ~0) & (masked | 0xffffffff)));
                        int advanced = Arith.sum(index, -90, 0, 1);
                        int advancedAnd = advanced & 0x5c;
                        int advancedOr = advanced ^ 0x5c | advancedAnd;
                        index = (advancedOr | advancedAnd) + (advancedAnd & advancedOr);
                        int endSeed = secondaryState;
                        int endAnd = endSeed & 0x2d;
                        int endOr = -(-(endSeed ^ 0x2d | endAnd));
                        int endSum = (endAnd ^ endOr) + ((endOr & endAnd) << 1);
                        primaryState = endSum % 128;
                        int endParity = endSum % 2;
                    }
                    int packSeed = secondaryState;
                    int packAnd = packSeed & 0x59;
                    int packXor = (packSeed | 0x59) & ~packAnd;
                    int packCarry = packAnd << 1;
                    int packSum = (packXor & packCarry) + (packXor | packCarry);
                    primaryState = packSum % 128;
                    int packParity = packSum % 2;
                    int position = 0;
                    long packed = 0L;
                    while (true) {
                        Class<Long> wordType = long.class;
                        if ((position < Native.getNativeSize(wordType) / Native.getNativeSize(byte.class) ? 1 : 0) != 1) {
                            try {
                                Object[] args = new Object[2];
                                args[1] = packed;
                                args[0] = 0L;
                                NativeBuffer.class.getMethod("setLong", wordType, wordType).invoke(buffer, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int doneSeed = secondaryState;
                            int doneHigh = (doneSeed ^ 0x57 | doneSeed & 0x57) << 1;
                            int doneLow = -(~doneSeed & 0x57 | doneSeed & ~0x57);
                            int doneSum = (doneHigh & doneLow) + (doneLow | doneHigh);
                            primaryState = doneSum % 128;
                            if ((doneSum % 2 == 0 ? 0 : one) != 0) {
                                try {
                                    int trap = 81 / 0;
                                    return buffer;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return buffer;
                        }
                        int readSeed = primaryState;
                        int readAnd = readSeed & 0x69;
                        int readSum = readAnd - ~-(-(readSeed ^ 0x69 | readAnd)) - 1;
                        int readState = readSum % 128;
                        secondaryState = readState;
                        if ((readSum % 2 == 0 ? 28 : 54) != 28) {
                            packed |= (long) (bytes[position] & 0xff) << position * 8;
                            int stepPartial = ((position ^ 0x78 | position & 0x78) << 1) - ~-(~position & 0x78 | position & ~0x78) - 1;
                            position = ((stepPartial ^ 0xffffff89 | stepPartial & ~0x76) << 1) - (~stepPartial & ~0x76 | stepPartial & 0x76);
                        } else {
                            packed *= (long) (bytes[position] | 0x68b8) >>> (position << 48);
                            int skipped = Arith.sum(position & 0xaf, position | 0xaf, 0, 1);
                            position = ((skipped | 0xffffffba) << 1) - (skipped ^ 0xffffffba) - 1;
                        }
                        int nextSum = (readState & ~0x25 | ~readState & 0x25) - ~-(-((readState & 0x25) << 1)) - 1;
                        primaryState = nextSum % 128;
                        int nextParity = nextSum % 2;
                    }
                }
                int splitSeed = secondaryState;
                int splitSum = ((splitSeed | 6) << 1) - (splitSeed ^ 6) - 1;
                int splitState = primaryState = splitSum % 128;
                int splitParity = splitSum % 2;
                int shift = split * 8;
                bytes[split] = (byte) (int) ((255L << shift & address) >> shift);
                split = ((split & 1) << 1) + (split ^ 1);
                int afterPartial = splitState + 78;
                int afterSum = (afterPartial & ~0) + (afterPartial | 0xffffffff);
                secondaryState = afterSum % 128;
                int afterParity = afterSum % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void allocateFirstBytes(int length) {
        try {
            int entrySeed = primaryState;
            int entrySum = ((entrySeed ^ 0xb | entrySeed & 0xb) << 1) - (entrySeed & ~0xb | ~entrySeed & 0xb);
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            firstBytesLength = length;
            NativeBuffer data = firstBytesData;
            if ((data != null ? 0 : 1) != 1) {
                int freeSum = ((entrySeed | 0x6f) << 1) - (entrySeed ^ 0x6f);
                secondaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    data.dispose();
                } finally {
                    firstBytesData = null;
                }
                int freedSeed = secondaryState;
                int freedSum = ((freedSeed | 0x79) << 1) - (freedSeed ^ 0x79);
                primaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            int byteCount;
            int padding;
            int common;
            int high;
            int low;
            firstBytesData = new NativeBuffer(((high = ((byteCount = Native.getNativeSize(byte.class) * length) ^ (padding = firstBytesPadding) | (common = byteCount & padding)) << 1)
                    & (low = -((padding | byteCount) & ~common))) + (low | high));
            NativeBuffer holder = firstBytesHolder;
            if ((holder != null ? 80 : 29) == 80) {
                int holderSeed = secondaryState;
                int holderAnd = holderSeed & 7;
                int holderSum = holderAnd - ~(holderSeed ^ 7 | holderAnd) - 1;
                primaryState = holderSum % 128;
                int holderFlag = holderSum % 2 != 0 ? 0 : 1;
                release: {
                    try {
                        if (holderFlag == 1) {
                            holder.dispose();
                            break release;
                        }
                        holder.dispose();
                    } finally {
                        firstBytesHolder = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int releasedSum = primaryState + 68 - 1;
                secondaryState = releasedSum % 128;
                int releasedParity = releasedSum % 2;
            }
            Class<Long> longType;
            NativeBuffer newHolder = firstBytesHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            NativeBuffer dataBuffer = firstBytesData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = base + firstBytesOffset;
            Object pointer;
            try {
                Object[] args = {target};
                pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = firstBytesArg;
            if ((arg != null ? 59 : 37) == 59) {
                int argSeed = secondaryState;
                int argAnd = argSeed & 0x17;
                int argOr = -(-(argSeed ^ 0x17 | argAnd));
                int argSum = (argAnd & argOr) + (argOr | argAnd);
                primaryState = argSum % 128;
                int argParity = argSum % 2;
                try {
                    arg.dispose();
                } finally {
                    firstBytesArg = null;
                }
                int argFreedSeed = primaryState;
                int argFreedOr = argFreedSeed | 0x59;
                int argFreedHigh = argFreedOr << 1;
                int argFreedLow = -(~(argFreedSeed & 0x59) & argFreedOr);
                int argFreedSum = (argFreedHigh ^ argFreedLow) + ((argFreedLow & argFreedHigh) << 1);
                secondaryState = argFreedSum % 128;
                int argFreedParity = argFreedSum % 2;
            }
            NativeBuffer holderBuffer = firstBytesHolder;
            long holderAddress;
            try {
                Object[] args = {holderBuffer};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            firstBytesArg = encodeFirstBytesAddress(holderAddress);
            int exitSeed = primaryState;
            int exitXor = exitSeed ^ 0x65;
            int exitHigh = (exitSeed & 0x65 | exitXor) << 1;
            int exitLow = -exitXor;
            int exitSum = (exitHigh & exitLow) + (exitHigh | exitLow);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeFirstPointer() {
        int entrySum = primaryState + 12 - 1;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            firstPointerData.dispose();
        } finally {
            firstPointerData = null;
        }
        int firstSeed = secondaryState;
        int firstSum = (firstSeed & 0x47) + (firstSeed | 0x47);
        primaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        int secondAnd = firstSeed & 0x6d;
        int secondOr = firstSeed ^ 0x6d | secondAnd;
        int secondSum = (secondAnd ^ secondOr) + ((secondOr & secondAnd) << 1);
        primaryState = secondSum % 128;
        int secondParity = secondSum % 2;
        try {
            firstPointerHolder.dispose();
        } finally {
            firstPointerHolder = null;
        }
        int thirdSeed = primaryState;
        int thirdAnd = thirdSeed & 0x43;
        int thirdXor = ~thirdAnd & (thirdSeed | 0x43);
        int thirdCarry = thirdAnd << 1;
        int thirdSum = (thirdXor ^ thirdCarry) + ((thirdCarry & thirdXor) << 1);
        secondaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        int fourthAnd = thirdSeed & 0x29;
        int fourthOr = -(-(thirdSeed ^ 0x29 | fourthAnd));
        int fourthSum = (fourthAnd ^ fourthOr) + ((fourthOr & fourthAnd) << 1);
        secondaryState = fourthSum % 128;
        int fourthFlag = fourthSum % 2 == 0 ? 0 : 1;
        release: {
            try {
                if (fourthFlag == 1) {
                    firstPointerArg.dispose();
                    break release;
                }
                firstPointerArg.dispose();
            } finally {
                firstPointerArg = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitSeed = secondaryState;
        int exitAnd = exitSeed & 0x25;
        int exitOr = exitSeed ^ 0x25 | exitAnd;
        int exitSum = ((exitAnd | exitOr) << 1) - (exitOr ^ exitAnd);
        int exitState = exitSum % 128;
        primaryState = exitState;
        int exitParity = exitSum % 2;
        int finalXor = exitState ^ 0x1f;
        int finalCarry = (exitState & 0x1f) << 1;
        int finalSum = ((finalXor | finalCarry) << 1) - (finalCarry ^ finalXor);
        secondaryState = finalSum % 128;
        int finalParity = finalSum % 2;
    }

    public void freeFirstBytes() {
        int entrySeed = secondaryState;
        int entryAnd = entrySeed & 0x3d;
        int entryOr = -(-(entrySeed ^ 0x3d | entryAnd));
        int entrySum = ((entryAnd | entryOr) << 1) - (entryOr ^ entryAnd);
        primaryState = entrySum % 128;
        int entryFlag = entrySum % 2 != 0 ? 1 : 0;
        release: {
            try {
                if (entryFlag != 1) {
                    firstBytesData.dispose();
                    break release;
                }
                firstBytesData.dispose();
            } finally {
                firstBytesData = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int firstSeed = primaryState;
        int firstAnd = firstSeed & 0x6b;
        int firstOr = firstSeed | 0x6b;
        int firstSum = (firstAnd ^ firstOr) + ((firstOr & firstAnd) << 1);
        secondaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        try {
            firstBytesHolder.dispose();
        } finally {
            firstBytesHolder = null;
        }
        int secondSeed = primaryState;
        int secondAnd = secondSeed & 9;
        int secondOr = secondSeed | 9;
        int secondSum = ((secondAnd | secondOr) << 1) - (secondOr ^ secondAnd);
        int secondState = secondSum % 128;
        secondaryState = secondState;
        int secondParity = secondSum % 2;
        int thirdAnd = secondState & 0x77;
        int thirdOr = secondState ^ 0x77 | thirdAnd;
        int thirdSum = (thirdAnd & thirdOr) + (thirdOr | thirdAnd);
        primaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        try {
            firstBytesArg.dispose();
        } finally {
            firstBytesArg = null;
        }
        int exitSeed = primaryState;
        int exitAnd = exitSeed & 0x43;
        int exitOr = -(-(exitSeed ^ 0x43 | exitAnd));
        int exitSum = (exitAnd & exitOr) + (exitOr | exitAnd);
        int mixed = BitMixer.mix(exitSum, 2, secondaryState = exitSum % 128, 46, 1);
        primaryState = mixed % 128;
        int mixedParity = mixed % 2;
    }

    public void freeResult() {
        int entrySum = secondaryState + 108 - 1;
        primaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            resultData.dispose();
        } finally {
            resultData = null;
        }
        int firstSeed = primaryState;
        int firstAnd = firstSeed & 0x57;
        int firstOr = firstSeed ^ 0x57 | firstAnd;
        int firstSum = ((firstAnd | firstOr) << 1) - (firstAnd ^ firstOr);
        secondaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        int secondAnd = firstSeed & 0x2b;
        int secondXor = (firstSeed | 0x2b) & ~secondAnd;
        int secondCarry = secondAnd << 1;
        int secondSum = (secondXor ^ secondCarry) + ((secondXor & secondCarry) << 1);
        secondaryState = secondSum % 128;
        int secondParity = secondSum % 2;
        try {
            resultHolder.dispose();
        } finally {
            resultHolder = null;
        }
        int thirdSeed = primaryState;
        int thirdSum = thirdSeed + 100 - 1;
        secondaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        int fourthXor = thirdSeed ^ 0x1d;
        int fourthCarry = (thirdSeed & 0x1d) << 1;
        int fourthSum = (fourthXor & fourthCarry) + (fourthCarry | fourthXor);
        secondaryState = fourthSum % 128;
        int fourthParity = fourthSum % 2;
        int zero = 0;
        int fourthFlag = fourthParity == 0 ? 1 : 0;
        release: {
            try {
                if (fourthFlag != 1) {
                    resultArg.dispose();
                    break release;
                }
                resultArg.dispose();
            } finally {
                resultArg = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitSeed = secondaryState;
        int exitSum = (exitSeed ^ 0x69) + ((exitSeed & 0x69) << 1);
        primaryState = exitSum % 128;
        int exitParity = exitSum % 2;
        int finalAnd = exitSeed & 0x71;
        int finalHigh = (exitSeed ^ 0x71 | finalAnd) << 1;
        int finalLow = -((exitSeed | 0x71) & ~finalAnd);
        int finalSum = (finalHigh & finalLow) + (finalLow | finalHigh);
        primaryState = finalSum % 128;
        if ((finalSum % 2 == 0 ? 1 : zero) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void allocateFirstPointer(int length) {
        try {
            int entrySeed = secondaryState;
            int entryOr = entrySeed | 0x4b;
            int entryHigh = entryOr << 1;
            int entryLow = -(~(entrySeed & 0x4b) & entryOr);
            int entrySum = ((entryHigh | entryLow) << 1) - (entryLow ^ entryHigh);
            int entryState = entrySum % 128;
            primaryState = entryState;
            int entryParity = entrySum % 2;
            firstPointerLength = length;
            NativeBuffer data = firstPointerData;
            if ((data != null ? 1 : 0) == 1) {
                int freeAnd = entryState & 0x6b;
                int freeSum = freeAnd + (entryState ^ 0x6b | freeAnd);
                secondaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    data.dispose();
                } finally {
                    firstPointerData = null;
                }
                int freedSum = primaryState + 70 - 1;
                secondaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            int byteCount;
            int padding;
            firstPointerData = new NativeBuffer(((byteCount = Native.getNativeSize(byte.class) * length) ^ (padding = firstPointerPadding)) + ((padding & byteCount) << 1));
            NativeBuffer holder = firstPointerHolder;
            if ((holder != null ? 92 : 83) == 92) {
                int holderSeed = secondaryState;
                int holderAnd = holderSeed & 0x29;
                int holderSum = ((holderSeed | 0x29) & ~holderAnd) - ~-(-(holderAnd << 1)) - 1;
                primaryState = holderSum % 128;
                int holderParity = holderSum % 2;
                try {
                    holder.dispose();
                } finally {
                    firstPointerHolder = null;
                }
                int heldSeed = secondaryState;
                int heldHigh = (heldSeed ^ 1 | heldSeed & 1) << 1;
                int heldLow = -(~heldSeed & 1 | heldSeed & ~1);
                int heldSum = (heldHigh & heldLow) + (heldLow | heldHigh);
                primaryState = heldSum % 128;
                int heldParity = heldSum % 2;
            }
            Class<Long> longType;
            NativeBuffer newHolder = firstPointerHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            NativeBuffer dataBuffer = firstPointerData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = base + firstPointerOffset;
            Object pointer;
            try {
                Object[] args = {target};
                pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = firstPointerArg;
            if ((arg != null ? 22 : 57) != 57) {
                int argSeed = primaryState;
                int argXor = argSeed ^ 0x49;
                int argHigh = (argSeed & 0x49 | argXor) << 1;
                int argLow = -argXor;
                int argSum = ((argHigh | argLow) << 1) - (argHigh ^ argLow);
                secondaryState = argSum % 128;
                int argFlag = argSum % 2 == 0 ? 0 : 1;
                release: {
                    try {
                        if (argFlag == 1) {
                            arg.dispose();
                            break release;
                        }
                        arg.dispose();
                    } finally {
                        firstPointerArg = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int releasedSeed = primaryState;
                int releasedAnd = releasedSeed & 0x51;
                int releasedSum = ((releasedSeed ^ 0x51 | releasedAnd) << 1) - ~-((releasedSeed | 0x51) & ~releasedAnd) - 1;
                secondaryState = releasedSum % 128;
                int releasedParity = releasedSum % 2;
            }
            NativeBuffer holderBuffer = firstPointerHolder;
            long holderAddress;
            try {
                Object[] args = {holderBuffer};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            firstPointerArg = encodeFirstPointerAddress(holderAddress);
            int exitSeed = primaryState;
            int exitXor = exitSeed ^ 5;
            int exitSum = ((exitSeed & 5 | exitXor) << 1) - exitXor;
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public int[] getInts() {
        try {
            int entrySeed = secondaryState;
            int entrySum = (entrySeed ^ 0x6b) + ((entrySeed & 0x6b) << 1);
            primaryState = entrySum % 128;
            if ((entrySum % 2 != 0 ? 67 : 49) == 49) {
                NativeBuffer data = intsData;
                if (data == null) {
                    throw new IOException(decode((byte) 60, 45,
                            "")
                            .intern());
                }
                int count = intsLength;
                int[] values = new int[count];
                int offset = -(-intsOffset);
                int inverted = -(~offset & ~0 | offset & 0);
                int adjusted = (inverted ^ 0) + ((inverted & 0) << 1);
                long position = ((adjusted | 0xffffffff) << 1) - ~adjusted;
                int four = 4;
                try {
                    Object[] args = new Object[4];
                    args[3] = count;
                    args[2] = 0;
                    args[1] = values;
                    args[0] = position;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = int[].class;
                    paramTypes[3] = paramTypes[2] = int.class;
                    bufferType.getMethod("read", paramTypes).invoke(data, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int exitSeed = secondaryState;
                int exitAnd = exitSeed & 0x13;
                int exitSum = ((exitSeed | 0x13) & ~exitAnd) - ~(exitAnd << 1) - 1;
                primaryState = exitSum % 128;
                if ((exitSum % 2 == 0 ? 38 : four) == 38) {
                    return values;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls the native routine with every argument buffer and returns the int it leaves in the result buffer.
    public int invoke() {
        try {
            int entrySeed = primaryState;
            int entrySum = (entrySeed & 0x73) + (entrySeed | 0x73);
            int entryState = entrySum % 128;
            secondaryState = entryState;
            int entryParity = entrySum % 2;
            int marker = 69;
            if ((entryParity == 0 ? 69 : 8) == 8) {
                if ((firstPointerArg != null ? 16 : 88) != 88) {
                    int secondCheckSum = (entryState & 0x5d) + (entryState | 0x5d);
                    primaryState = secondCheckSum % 128;
                    int secondCheckParity = secondCheckSum % 2;
                    if ((secondPointerArg != null ? 30 : 34) == 30) {
                        int thirdAnd = entryState & 0x23;
                        int thirdHigh = (entryState ^ 0x23 | thirdAnd) << 1;
                        int thirdLow = -((entryState | 0x23) & ~thirdAnd);
                        int thirdSum = (thirdHigh & thirdLow) + (thirdLow | thirdHigh);
                        int thirdState = thirdSum % 128;
                        primaryState = thirdState;
                        int thirdParity = thirdSum % 2;
                        if ((thirdPointerArg != null ? 1 : 0) != 0) {
                            int fourthAnd = thirdState & 0x41;
                            int fourthOr = thirdState ^ 0x41 | fourthAnd;
                            int fourthSum = ((fourthAnd | fourthOr) << 1) - (fourthAnd ^ fourthOr);
                            secondaryState = fourthSum % 128;
                            int fourthParity = fourthSum % 2;
                            if ((firstIntArg != null ? 1 : 0) == 1) {
                                int fifthAnd = thirdState & 0x3d;
                                int fifthOr = -(-(thirdState | 0x3d));
                                int fifthSum = (fifthAnd ^ fifthOr) + ((fifthAnd & fifthOr) << 1);
                                secondaryState = fifthSum % 128;
                                if ((fifthSum % 2 != 0 ? 57 : marker) != 57) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                if ((secondIntArg != null ? 0 : 1) != 1) {
                                    int sixthSum = ((thirdState | 0x1b) << 1) - ~-(thirdState ^ 0x1b) - 1;
                                    secondaryState = sixthSum % 128;
                                    int sixthParity = sixthSum % 2;
                                    if ((firstBytesArg != null ? 1 : 0) == 1) {
                                        int seventhFlip = thirdState & ~0x3d | ~thirdState & 0x3d;
                                        int seventhCarry = (thirdState & 0x3d) << 1;
                                        int seventhSum = ((seventhFlip | seventhCarry) << 1) - (seventhCarry ^ seventhFlip);
                                        int seventhState = seventhSum % 128;
                                        secondaryState = seventhState;
                                        if ((seventhSum % 2 == 0 ? 79 : 85) != 85) {
                                            try {
                                                throw null;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                        if ((thirdIntArg != null ? 1 : 0) == 1 && (secondBytesArg != null ? 1 : 0) == 1) {
                                            int eighthAnd = seventhState & 0x17;
                                            int eighthXor = ~eighthAnd & (seventhState | 0x17);
                                            int eighthCarry = eighthAnd << 1;
                                            int eighthSum = (eighthXor & eighthCarry) + (eighthCarry | eighthXor);
                                            primaryState = eighthSum % 128;
                                            int eighthParity = eighthSum % 2;
                                            if (intsArg != null) {
                                                int ninthPartial = (seventhState & 0x3c) + (seventhState | 0x3c);
                                                int ninthSum = ((ninthPartial | 0xffffffff) << 1) - ~ninthPartial;
                                                int ninthState = ninthSum % 128;
                                                primaryState = ninthState;
                                                int ninthParity = ninthSum % 2;
                                                int tenthAnd = ninthState & 0x59;
                                                int tenthHigh = (ninthState ^ 0x59 | tenthAnd) << 1;
                                                int tenthLow = -(~tenthAnd & (ninthState | 0x59));
                                                int tenthSum = ((tenthHigh | tenthLow) << 1) - (tenthHigh ^ tenthLow);
                                                secondaryState = tenthSum % 128;
                                                if ((tenthSum % 2 == 0 ? 1 : 0) == 0) {
                                                    NativeBuffer data = resultData;
                                                    if ((data != null ? 0 : 1) != 1) {
                                                        int freeAnd = ninthState & 0x3b;
                                                        int freeXor = (ninthState | 0x3b) & ~freeAnd;
                                                        int freeCarry = -(-(freeAnd << 1));
                                                        int freeSum = (freeXor ^ freeCarry) + ((freeXor & freeCarry) << 1);
                                                        secondaryState = freeSum % 128;
                                                        int freeParity = freeSum % 2;
                                                        try {
                                                            data.dispose();
                                                        } finally {
                                                            resultData = null;
                                                        }
                                                        int freedSeed = secondaryState;
                                                        int freedSum = (freedSeed & 0x59) + (freedSeed | 0x59);
                                                        primaryState = freedSum % 128;
                                                        int freedParity = freedSum % 2;
                                                    }
                                                    int intSize;
                                                    int padding;
                                                    int common;
                                                    int combined;
                                                    resultData = new NativeBuffer(((common = (intSize = Native.getNativeSize(int.class) * 1)
                                                            & (padding = -(-resultPadding))) & (combined = -(-(intSize ^ padding | common))))
                                                            + (combined | common));
                                                    NativeBuffer holder = resultHolder;
                                                    if ((holder != null ? 0 : 1) == 0) {
                                                        int holderSeed = secondaryState;
                                                        int holderXor = holderSeed ^ 0x43;
                                                        int holderHigh = (holderSeed & 0x43 | holderXor) << 1;
                                                        int holderLow = -holderXor;
                                                        int holderSum = (holderHigh & holderLow) + (holderHigh | holderLow);
                                                        primaryState = holderSum % 128;
                                                        int holderParity = holderSum % 2;
                                                        try {
                                                            holder.dispose();
                                                        } finally {
                                                            resultHolder = null;
                                                        }
                                                        int heldSeed = primaryState;
                                                        int heldSum = ((heldSeed ^ 0x2b | heldSeed & 0x2b) << 1)
                                                                - ~-(~heldSeed & 0x2b | heldSeed & ~0x2b) - 1;
                                                        secondaryState = heldSum % 128;
                                                        int heldParity = heldSum % 2;
                                                    }
                                                    Class longType;
                                                    NativeBuffer newHolder = resultHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
                                                    NativeBuffer dataBuffer = resultData;
                                                    long base;
                                                    try {
                                                        Object[] args = {dataBuffer};
                                                        base = (Long) Pointer.class
                                                                .getMethod("nativeValue", Pointer.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    long target = base + resultOffset;
                                                    Object pointer;
                                                    try {
                                                        Object[] args = {target};
                                                        pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = pointer;
                                                        args[0] = 0L;
                                                        NativeBuffer.class.getMethod("setPointer", longType, Pointer.class)
                                                                .invoke(newHolder, args);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    NativeBuffer arg = resultArg;
                                                    if ((arg != null ? 1 : 0) != 0) {
                                                        int argPartial = primaryState + 25 - 1;
                                                        int argSum = ~argPartial + ((argPartial & ~0) << 1);
                                                        secondaryState = argSum % 128;
                                                        int argFlag = argSum % 2 == 0 ? 64 : 34;
                                                        release: {
                                                            try {
                                                                if (argFlag == 34) {
                                                                    arg.dispose();
                                                                    break release;
                                                                }
                                                                arg.dispose();
                                                            } finally {
                                                                resultArg = null;
                                                            }
                                                            try {
                                                                throw null;
                                                            } catch (Throwable e) {
                                                                throw e;
                                                            }
                                                        }
                                                        int releasedPartial = primaryState + 57 - 1;
                                                        int releasedSum = ~releasedPartial + ((releasedPartial & ~0) << 1);
                                                        secondaryState = releasedSum % 128;
                                                        int releasedParity = releasedSum % 2;
                                                    }
                                                    NativeBuffer holderBuffer = resultHolder;
                                                    long holderAddress;
                                                    try {
                                                        Object[] args = {holderBuffer};
                                                        holderAddress = (Long) Pointer.class
                                                                .getMethod("nativeValue", Pointer.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    NativeBuffer result = resultArg = encodeResultAddress(holderAddress);
                                                    NativeBridge.instance._3HGi4QCmHN7wVs67ccSHbb(result, firstPointerArg, secondPointerArg, thirdPointerArg, firstIntArg, secondIntArg, firstBytesArg,
                                                            thirdIntArg, secondBytesArg, intsArg);
                                                    NativeBuffer resultBuffer = resultData;
                                                    long resultPosition = resultOffset;
                                                    int intValue;
                                                    try {
                                                        Object[] args = {resultPosition};
                                                        intValue = (Integer) NativeBuffer.class.getMethod("getInt", longType)
                                                                .invoke(resultBuffer, args);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    int exitSeed = secondaryState;
                                                    int exitSum = (exitSeed ^ 0x1d) + ((exitSeed & 0x1d) << 1);
                                                    primaryState = exitSum % 128;
                                                    if ((exitSum % 2 != 0 ? 87 : 51) == 51) {
                                                        return intValue;
                                                    }
                                                    try {
                                                        throw null;
                                                    } catch (Throwable e) {
                                                        throw e;
                                                    }
                                                }
                                                try {
                                                    throw null;
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new IOException(decode((byte) 72, 50,
                        "")
                        .intern());
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeThirdInt() {
        int entrySum = secondaryState + 79;
        primaryState = entrySum % 128;
        int entryFlag = entrySum % 2 != 0 ? 87 : 36;
        release: {
            try {
                if (entryFlag == 36) {
                    thirdIntData.dispose();
                    break release;
                }
                thirdIntData.dispose();
            } finally {
                thirdIntData = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int firstSeed = primaryState;
        int firstAnd = firstSeed & 0x6f;
        int firstOr = firstSeed | 0x6f;
        int firstSum = ((firstAnd | firstOr) << 1) - (firstOr ^ firstAnd);
        secondaryState = firstSum % 128;
        int firstFlag = firstSum % 2 == 0 ? 0 : 1;
        releaseArg: {
            try {
                if (firstFlag != 0) {
                    thirdIntArg.dispose();
                    break releaseArg;
                }
                thirdIntArg.dispose();
            } finally {
                thirdIntArg = null;
            }
            try {
                int trap = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int secondSeed = primaryState;
        int secondAnd = secondSeed & 0x7b;
        int secondHigh = (secondSeed ^ 0x7b | secondAnd) << 1;
        int secondLow = -((secondSeed | 0x7b) & ~secondAnd);
        int secondSum = (secondHigh ^ secondLow) + ((secondLow & secondHigh) << 1);
        int secondState = secondaryState = secondSum % 128;
        int secondParity = secondSum % 2;
        int exitPartial = secondState + 72;
        int exitSum = ((exitPartial | 0xffffffff) << 1) - ~exitPartial;
        primaryState = exitSum % 128;
        if ((exitSum % 2 != 0 ? 24 : 41) == 41) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void freeSecondBytes() {
        int entrySum = primaryState + 65;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            secondBytesData.dispose();
        } finally {
            secondBytesData = null;
        }
        int firstSeed = secondaryState;
        int firstPartial = firstSeed + 4;
        int firstSum = ((firstPartial | 0xffffffff) << 1) - ~firstPartial;
        primaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        int secondAnd = firstSeed & 0x71;
        int secondSum = secondAnd + (firstSeed ^ 0x71 | secondAnd);
        primaryState = secondSum % 128;
        int secondParity = secondSum % 2;
        try {
            secondBytesHolder.dispose();
        } finally {
            secondBytesHolder = null;
        }
        int thirdSeed = primaryState;
        int thirdHigh = (thirdSeed ^ 0x4d | thirdSeed & 0x4d) << 1;
        int thirdLow = -(thirdSeed & ~0x4d | ~thirdSeed & 0x4d);
        int thirdSum = (thirdHigh & thirdLow) + (thirdHigh | thirdLow);
        secondaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        int fourthAnd = thirdSeed & 0x69;
        int fourthSum = fourthAnd + (thirdSeed ^ 0x69 | fourthAnd);
        secondaryState = fourthSum % 128;
        int fourthParity = fourthSum % 2;
        try {
            secondBytesArg.dispose();
        } finally {
            secondBytesArg = null;
        }
        int exitSeed = primaryState;
        int exitPartial = ((exitSeed | 0x58) << 1) - (exitSeed ^ 0x58);
        int exitSum = ~exitPartial + ((exitPartial & ~0) << 1);
        int exitState = exitSum % 128;
        secondaryState = exitState;
        int exitParity = exitSum % 2;
        int finalXor = exitState ^ 0x63;
        int finalHigh = (exitState & 0x63 | finalXor) << 1;
        int finalLow = -finalXor;
        int finalSum = (finalHigh ^ finalLow) + ((finalLow & finalHigh) << 1);
        primaryState = finalSum % 128;
        int finalParity = finalSum % 2;
    }

    public void allocateThirdPointer(int length) {
        try {
            int entrySeed = primaryState;
            int entryAnd = entrySeed & 0x23;
            int entrySum = entryAnd + (entrySeed ^ 0x23 | entryAnd);
            int entryState = entrySum % 128;
            secondaryState = entryState;
            release: {
                if ((entrySum % 2 == 0 ? 52 : 32) != 32) {
                    thirdPointerLength = length;
                    NativeBuffer data = thirdPointerData;
                    int marker;
                    try {
                        int trap = 3 / 0;
                        marker = data != null ? 43 : 73;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 43) {
                        break release;
                    }
                } else {
                    thirdPointerLength = length;
                    if ((thirdPointerData != null ? 91 : 80) != 91) {
                        break release;
                    }
                }
                int freeOr = entryState | 0x61;
                int freeHigh = freeOr << 1;
                int freeLow = -(~(entryState & 0x61) & freeOr);
                int freeSum = (freeHigh & freeLow) + (freeLow | freeHigh);
                primaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    thirdPointerData.dispose();
                } finally {
                    thirdPointerData = null;
                }
                int freedSeed = secondaryState;
                int freedSum = ((freedSeed ^ 0x37 | freedSeed & 0x37) << 1) - (~freedSeed & 0x37 | freedSeed & ~0x37);
                primaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            int byteCount;
            int padding;
            int negated;
            thirdPointerData = new NativeBuffer(BitOps.difference(((byteCount = Native.getNativeSize(byte.class) * length) | (negated = -(~(padding = thirdPointerPadding) & ~0 | padding & 0)))
                    << 1, negated ^ byteCount, 0, 1));
            NativeBuffer holder = thirdPointerHolder;
            if ((holder != null ? 1 : 0) == 1) {
                int holderSeed = primaryState;
                int holderAnd = holderSeed & 0x29;
                int holderOr = holderSeed ^ 0x29 | holderAnd;
                int holderSum = (holderAnd & holderOr) + (holderOr | holderAnd);
                secondaryState = holderSum % 128;
                int holderParity = holderSum % 2;
                try {
                    holder.dispose();
                } finally {
                    thirdPointerHolder = null;
                }
                int heldSeed = secondaryState;
                int heldSum = ((heldSeed ^ 0x1d | heldSeed & 0x1d) << 1) - ~-(~heldSeed & 0x1d | heldSeed & ~0x1d) - 1;
                primaryState = heldSum % 128;
                int heldParity = heldSum % 2;
            }
            Class<Long> longType;
            NativeBuffer newHolder = thirdPointerHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            NativeBuffer dataBuffer = thirdPointerData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = base + thirdPointerOffset;
            Object pointer;
            try {
                Object[] args = {target};
                pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = this.thirdPointerArg;
            if ((arg != null ? 0 : 1) != 1) {
                int argSeed = secondaryState;
                int argHigh = (argSeed | 0x25) << 1;
                int argLow = -(~argSeed & 0x25 | argSeed & ~0x25);
                int argSum = ((argHigh | argLow) << 1) - (argLow ^ argHigh);
                primaryState = argSum % 128;
                int argParity = argSum % 2;
                try {
                    arg.dispose();
                } finally {
                    this.thirdPointerArg = null;
                }
                int argFreedSum = primaryState + 16 - 1;
                secondaryState = argFreedSum % 128;
                int argFreedParity = argFreedSum % 2;
            }
            NativeBuffer holderBuffer = thirdPointerHolder;
            long holderAddress;
            try {
                Object[] args = {holderBuffer};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.thirdPointerArg = encodeThirdPointerAddress(holderAddress);
            int exitSeed = primaryState;
            int exitHigh = (exitSeed ^ 0x27 | exitSeed & 0x27) << 1;
            int exitLow = -(~exitSeed & 0x27 | exitSeed & ~0x27);
            int exitSum = (exitHigh ^ exitLow) + ((exitLow & exitHigh) << 1);
            secondaryState = exitSum % 128;
            if ((exitSum % 2 == 0 ? 50 : 32) != 32) {
                try {
                    int trap = 83 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setThirdPointer(Pointer pointer) {
        try {
            int entrySeed = secondaryState;
            int entrySum = (entrySeed & 0x15) + (entrySeed | 0x15);
            primaryState = entrySum % 128;
            if ((entrySum % 2 != 0 ? 0 : 1) != 1) {
                allocateThirdPointer(Native.POINTER_SIZE);
                NativeBuffer holder = thirdPointerHolder;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] paramTypes = new Class[2];
                    paramTypes[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    paramTypes[1] = Pointer.class;
                    bufferType.getMethod("setPointer", paramTypes).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateThirdPointer(Native.POINTER_SIZE);
                NativeBuffer holder = thirdPointerHolder;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] paramTypes = new Class[2];
                    paramTypes[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    paramTypes[1] = Pointer.class;
                    bufferType.getMethod("setPointer", paramTypes).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setThirdInt(int value) {
        try {
            int entrySeed = secondaryState;
            int entryXor = entrySeed ^ 0x59;
            int entryCarry = (entrySeed & 0x59) << 1;
            int entrySum = (entryXor & entryCarry) + (entryXor | entryCarry);
            primaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            NativeBuffer data = thirdIntData;
            if ((data != null ? 1 : 0) != 0) {
                entrySeed += 86;
                int freeSum = entrySeed - 1;
                primaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    data.dispose();
                } finally {
                    thirdIntData = null;
                }
                int freedSeed = secondaryState;
                int freedSum = (freedSeed ^ 0x26) + ((freedSeed & 0x26) << 1) - 1;
                primaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            Class<Integer> intType;
            int intSize;
            int padding;
            int common;
            NativeBuffer newData = thirdIntData = new NativeBuffer((common = (intSize = Native.getNativeSize(intType = int.class) * 1) & (padding = -(-thirdIntPadding)))
                    - ~-(-(intSize ^ padding | common)) - 1);
            int offset = -(-thirdIntOffset);
            long position = (offset & 0) + (offset | 0);
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = position;
                NativeBuffer.class.getMethod("setInt", long.class, intType).invoke(newData, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = thirdIntArg;
            release: {
                if ((arg != null ? 1 : 0) == 1) {
                    int argSum = primaryState + 7;
                    secondaryState = argSum % 128;
                    int argFlag = argSum % 2 == 0 ? 1 : 0;
                    disposed: {
                        try {
                            if (argFlag != 0) {
                                arg.dispose();
                                break disposed;
                            }
                            arg.dispose();
                        } finally {
                            thirdIntArg = null;
                        }
                        break release;
                    }
                    try {
                        int trap = 94 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            NativeBuffer dataBuffer = thirdIntData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thirdIntArg = encodeThirdIntAddress(base + thirdIntOffset);
            int exitSeed = primaryState;
            int exitHigh = (exitSeed | 0x5b) << 1;
            int exitLow = -(~exitSeed & 0x5b | exitSeed & ~0x5b);
            int exitSum = (exitHigh & exitLow) + (exitLow | exitHigh);
            secondaryState = exitSum % 128;
            if ((exitSum % 2 == 0 ? 2 : 30) != 2) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void allocateSecondBytes(int length) {
        try {
            int entrySeed = primaryState;
            int entryPartial = ((entrySeed | 0x1c) << 1) - (entrySeed ^ 0x1c);
            int entrySum = ((entryPartial | 0xffffffff) << 1) - ~entryPartial;
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            secondBytesLength = length;
            NativeBuffer data = secondBytesData;
            if ((data != null ? 84 : 88) != 88) {
                int freeAnd = entrySeed & 0x3d;
                int freeHigh = (entrySeed ^ 0x3d | freeAnd) << 1;
                int freeLow = -((entrySeed | 0x3d) & ~freeAnd);
                int freeSum = (freeHigh ^ freeLow) + ((freeLow & freeHigh) << 1);
                secondaryState = freeSum % 128;
                int freeFlag = freeSum % 2 == 0 ? 0 : 1;
                release: {
                    try {
                        if (freeFlag != 0) {
                            data.dispose();
                            break release;
                        }
                        data.dispose();
                    } finally {
                        secondBytesData = null;
                    }
                    try {
                        int trap = 63 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int byteCount;
            int padding;
            int common;
            secondBytesData = new NativeBuffer((((byteCount = Native.getNativeSize(byte.class) * length) ^ (padding = -(-secondBytesPadding)) | (common = byteCount & padding)) << 1)
                    - ((padding | byteCount) & ~common));
            NativeBuffer holder = secondBytesHolder;
            if ((holder != null ? 0 : 1) == 0) {
                int holderSeed = primaryState;
                int holderSum = ((holderSeed ^ 0x45 | holderSeed & 0x45) << 1) - (~holderSeed & 0x45 | holderSeed & ~0x45);
                secondaryState = holderSum % 128;
                int holderFlag = holderSum % 2 == 0 ? 0 : 1;
                releaseHolder: {
                    try {
                        if (holderFlag != 0) {
                            holder.dispose();
                            break releaseHolder;
                        }
                        holder.dispose();
                    } finally {
                        secondBytesHolder = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int heldSum = primaryState + 110 - 1;
                secondaryState = heldSum % 128;
                int heldParity = heldSum % 2;
            }
            Class<Long> longType;
            NativeBuffer newHolder = secondBytesHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            NativeBuffer dataBuffer = secondBytesData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = base + secondBytesOffset;
            Object pointer;
            try {
                Object[] args = {target};
                pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = secondBytesArg;
            if ((arg != null ? 48 : 6) == 48) {
                int argSeed = primaryState;
                int argAnd = argSeed & 9;
                int argHigh = (argSeed ^ 9 | argAnd) << 1;
                int argLow = -((argSeed | 9) & ~argAnd);
                int argSum = (argHigh ^ argLow) + ((argLow & argHigh) << 1);
                secondaryState = argSum % 128;
                int argFlag = argSum % 2 == 0 ? 0 : 1;
                releaseArg: {
                    try {
                        if (argFlag != 0) {
                            arg.dispose();
                            break releaseArg;
                        }
                        arg.dispose();
                    } finally {
                        secondBytesArg = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            NativeBuffer holderBuffer = secondBytesHolder;
            long holderAddress;
            try {
                Object[] args = {holderBuffer};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            secondBytesArg = encodeSecondBytesAddress(holderAddress);
            int exitSum = primaryState + 10 - 1;
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeSecondIntAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int entrySeed = secondaryState;
            int entryHigh = (entrySeed ^ 0x19 | entrySeed & 0x19) << 1;
            int entryLow = -(~entrySeed & 0x19 | entrySeed & ~0x19);
            int entrySum = (entryHigh & entryLow) + (entryLow | entryHigh);
            primaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            int split = 0;
            while (true) {
                if ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 61 : 26) != 61) {
                    int mixed = BitMath.sum(primaryState, 121, 1, 0, 1);
                    secondaryState = mixed % 128;
                    int mixedParity = mixed % 2;
                    int key = 1272408736;
                    int index = 0;
                    while (true) {
                        if ((index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 45 : 98) != 45) {
                            int packSeed = primaryState;
                            int packXor = packSeed ^ 0x1d;
                            int packCarry = (packSeed & 0x1d) << 1;
                            int packSum = (packXor & packCarry) + (packCarry | packXor);
                            secondaryState = packSum % 128;
                            int packParity = packSum % 2;
                            long packed = 0L;
                            int position = 0;
                            while (true) {
                                Class<Long> wordType = long.class;
                                if ((position < Native.getNativeSize(wordType) / Native.getNativeSize(byte.class) ? 20 : 66) != 66) {
                                    int readSeed = secondaryState;
                                    int readFlip = readSeed & ~0x49 | ~readSeed & 0x49;
                                    int readCarry = -(-((readSeed & 0x49) << 1));
                                    int readSum = (readFlip ^ readCarry) + ((readFlip & readCarry) << 1);
                                    primaryState = readSum % 128;
                                    if ((readSum % 2 != 0 ? 48 : 68) != 48) {
                                        packed |= (long) (bytes[position] & 0xff) << position * 8;
                                        int positionBit = position & 1;
                                        position = positionBit + (position ^ 1 | positionBit);
                                    } else {
                                        byte current = bytes[position];
                                        packed |= (long) (current & 0x325c | current ^ 0x325c) << position / 82;
                                        position += 20;
                                        position--;
                                    }
                                    int nextSum = ((readSeed | 3) << 1) - (readSeed ^ 3);
                                    primaryState = nextSum % 128;
                                    int nextParity = nextSum % 2;
                                    continue;
                                }
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = packed;
                                    args[0] = 0L;
                                    NativeBuffer.class.getMethod("setLong", wordType, wordType).invoke(buffer, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int doneSeed = primaryState;
                                int doneAnd = doneSeed & 0x53;
                                int doneXor = (doneSeed | 0x53) & ~doneAnd;
                                int doneCarry = -(-(doneAnd << 1));
                                int doneSum = (doneXor ^ doneCarry) + ((doneXor & doneCarry) << 1);
                                secondaryState = doneSum % 128;
                                int doneParity = doneSum % 2;
                                return buffer;
                            }
                        }
                        int stepSeed = primaryState;
                        int stepFlip = stepSeed & ~7 | ~stepSeed & 7;
                        int stepCarry = -(-((stepSeed & 7) << 1));
                        int stepSum = (stepFlip ^ stepCarry) + ((stepCarry & stepFlip) << 1);
                        secondaryState = stepSum % 128;
                        int stepParity = stepSum % 2;
                        byte original = bytes[index];
                        int unsigned = original & 0xff;
                        int masked = unsigned & ~0;
                        bytes[index] = (byte) (original ^ (byte) (key & 0xff));
                        Class<Integer> intType = int.class;
                        int rotatedLeft = key << BitUtil.bitOffset(intType, 8, index);
                        int intBits = Native.getNativeSize(intType) * 8;
                        int bitsPartial = ((intBits | 0) << 1) - (intBits ^ 0);
                        int bitsTotal = ~bitsPartial + ((bitsPartial & ~0) << 1);
                        int negOffset = -BitUtil.bitOffset(intType, 8, index);
                        int shiftAnd = bitsTotal & negOffset;
                        int shiftOr = negOffset ^ bitsTotal | shiftAnd;
                        int rotatedRight = key >>> (shiftAnd & shiftOr) + (shiftOr | shiftAnd);
                        key = (rotatedRight & rotatedLeft | rotatedLeft ^ rotatedRight) * ((unsigned | 0xffffffff) & ((masked | 0xffffffff) & ~(masked & ~0)));
                        int indexLow = index & ~0x4a;
                        int indexPartial = ((index | 0xffffffb5) & ~indexLow) - ~(indexLow << 1) - 1;
                        index = (indexPartial & 0x4c) - ~-(-(indexPartial | 0x4c)) - 1;
                        int endSum = secondaryState + 81;
                        primaryState = endSum % 128;
                        int endParity = endSum % 2;
                    }
                }
                int splitSeed = primaryState;
                int splitSum = ((splitSeed | 0x17) << 1) - ~-(splitSeed & ~0x17 | ~splitSeed & 0x17) - 1;
                secondaryState = splitSum % 128;
                if ((splitSum % 2 == 0 ? 1 : 0) != 1) {
                    int shift = split * 8;
                    bytes[split] = (byte) (int) ((255L << shift & address) >> shift);
                    int splitLow = split & ~0x17;
                    int splitOr = split ^ 0xffffffe8 | splitLow;
                    int splitPartial = ((splitLow | splitOr) << 1) - (splitOr ^ splitLow);
                    int advanceAnd = splitPartial & 0x19;
                    int advanceOr = splitPartial ^ 0x19 | advanceAnd;
                    split = ((advanceAnd | advanceOr) << 1) - (advanceAnd ^ advanceOr);
                } else {
                    bytes[split] = (byte) (int) (address / (255L >>> ((split | 0x6c) << 1) - ~-(split ^ 0x6c) - 1) << (split << 55));
                    int skipFlip = split & ~0x22 | ~split & 0x22;
                    int skipCarry = (split & 0x22) << 1;
                    split = (skipFlip & skipCarry) + (skipCarry | skipFlip);
                }
                int afterBit = splitSeed & 1;
                int afterSum = ((splitSeed | 1) & ~afterBit) - ~-(-(afterBit << 1)) - 1;
                secondaryState = afterSum % 128;
                int afterParity = afterSum % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeSecondBytesAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int entrySeed = secondaryState;
            int entryAnd = entrySeed & 0x45;
            int entrySum = entryAnd - ~(entrySeed ^ 0x45 | entryAnd) - 1;
            primaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            int split = 0;
            while ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 64 : 86) != 86) {
                int splitSum = Arith.sum(secondaryState, 17, 1, 1);
                int splitState = splitSum % 128;
                primaryState = splitState;
                int splitParity = splitSum % 2;
                int shift = split * 8;
                bytes[split] = (byte) (int) ((255L << shift & address) >> shift);
                int advanceHigh = (split ^ 0xffffffdf | split & ~0x20) << 1;
                int advanceLow = -(~split & ~0x20 | split & 0x20);
                split = IntMath.sum(advanceHigh ^ advanceLow, (advanceLow & advanceHigh) << 1, 35, -1);
                int afterAnd = splitState & 0x43;
                int afterXor = (splitState | 0x43) & ~afterAnd;
                int afterCarry = -(-(afterAnd << 1));
                int afterSum = (afterXor & afterCarry) + (afterCarry | afterXor);
                secondaryState = afterSum % 128;
                int afterParity = afterSum % 2;
            }
            int mixSeed = secondaryState;
            int mixPartial = ((mixSeed | 0x7c) << 1) - (mixSeed ^ 0x7c);
            int mixSum = (mixPartial & ~0) + (mixPartial | 0xffffffff);
            primaryState = mixSum % 128;
            int mixParity = mixSum % 2;
            int key = 1086983779;
            int index = 0;
            while (true) {
                if ((index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 19 : 74) != 19) {
                    int packSeed = secondaryState;
                    int packAnd = packSeed & 0x59;
                    int packHigh = (packSeed ^ 0x59 | packAnd) << 1;
                    int packLow = -((packSeed | 0x59) & ~packAnd);
                    int packSum = ((packHigh | packLow) << 1) - (packLow ^ packHigh);
                    primaryState = packSum % 128;
                    int packParity = packSum % 2;
                    int position = 0;
                    long packed = 0L;
                    while (true) {
                        Class<Long> wordType = long.class;
                        if ((position < Native.getNativeSize(wordType) / Native.getNativeSize(byte.class) ? 87 : 96) != 87) {
                            try {
                                Object[] args = new Object[2];
                                args[1] = packed;
                                args[0] = 0L;
                                NativeBuffer.class.getMethod("setLong", wordType, wordType).invoke(buffer, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int doneSeed = secondaryState;
                            int doneHigh = (doneSeed ^ 0x65 | doneSeed & 0x65) << 1;
                            int doneLow = -(~doneSeed & 0x65 | doneSeed & ~0x65);
                            int doneSum = (doneHigh & doneLow) + (doneLow | doneHigh);
                            primaryState = doneSum % 128;
                            int doneParity = doneSum % 2;
                            return buffer;
                        }
                        int readSeed = secondaryState;
                        int readXor = readSeed ^ 0x29;
                        int readCarry = -(-((readSeed & 0x29) << 1));
                        int readSum = ((readXor | readCarry) << 1) - (readCarry ^ readXor);
                        int readState = readSum % 128;
                        primaryState = readState;
                        if ((readSum % 2 != 0 ? 1 : 0) != 0) {
                            byte current = bytes[position];
                            packed &= (long) ((current | 0x7e5f) & ~(current & 0x7e5f)) << (position >> 86);
                            int skipPartial = (position ^ 0xffffffbf) + ((position & ~0x40) << 1);
                            int skipAnd = skipPartial & 0x4b;
                            int skipOr = skipPartial ^ 0x4b | skipAnd;
                            position = (skipAnd & skipOr) + (skipAnd | skipOr);
                        } else {
                            packed |= (long) (bytes[position] & 0xff) << position * 8;
                            int positionBit = position & 1;
                            int positionOr = position ^ 1 | positionBit;
                            position = ((positionBit | positionOr) << 1) - (positionOr ^ positionBit);
                        }
                        int nextBit = readState & 1;
                        int nextOr = -(-(readState ^ 1 | nextBit));
                        int nextSum = (nextBit ^ nextOr) + ((nextOr & nextBit) << 1);
                        secondaryState = nextSum % 128;
                        int nextParity = nextSum % 2;
                    }
                }
                int stepSeed = secondaryState;
                int stepAnd = stepSeed & 0x55;
                int stepSum = stepAnd + (stepSeed ^ 0x55 | stepAnd);
                primaryState = stepSum % 128;
                int stepParity = stepSum % 2;
                byte original = bytes[index];
                int unsigned = original & 0xff;
                byte keyByte = (byte) (key & 0xff);
                bytes[index] = (byte) (~original & keyByte | ~keyByte & original);
                Class<Integer> intType = int.class;
                int rotatedLeft = key << BitUtil.bitOffset(intType, 8, index);
                int intBits = Native.getNativeSize(intType) * 8;
                int bitsTotal = BitOps.difference((intBits | 0) << 1, intBits ^ 0, 0, 1);
                int negOffset = -BitUtil.bitOffset(intType, 8, index);
                int shiftFlip = ~negOffset & bitsTotal | ~bitsTotal & negOffset;
                int shiftCarry = (negOffset & bitsTotal) << 1;
                int rotatedRight = key >>> (shiftFlip ^ shiftCarry) + ((shiftCarry & shiftFlip) << 1);
                key = (rotatedRight & rotatedLeft | rotatedLeft ^ rotatedRight) * ((~unsigned & ~0 | unsigned & 0) & ~0 | unsigned & 0);
                index++;
                int endSeed = secondaryState;
                int endSum = ((endSeed ^ 7 | endSeed & 7) << 1) - ~-(~endSeed & 7 | endSeed & ~7) - 1;
                primaryState = endSum % 128;
                int endParity = endSum % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeResultAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            long masked = address ^ 0x1e95525bL;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setLong", longType, longType).invoke(buffer, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = primaryState;
            int exitSum = (exitSeed & 9) + (exitSeed | 9);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
            return buffer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public byte[] getSecondBytes() {
        try {
            int entrySeed = primaryState;
            int entryFlip = entrySeed & ~0x67 | ~entrySeed & 0x67;
            int entryCarry = (entrySeed & 0x67) << 1;
            int entrySum = ((entryFlip | entryCarry) << 1) - (entryCarry ^ entryFlip);
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            NativeBuffer data = secondBytesData;
            if (data == null) {
                throw new IOException(decode((byte) 121, 40,
                        "")
                        .intern());
            }
            int count = secondBytesLength;
            byte[] values = new byte[count];
            int offset = secondBytesOffset;
            long position = (offset & 0) + (offset | 0);
            try {
                Object[] args = new Object[4];
                args[3] = count;
                args[2] = 0;
                args[1] = values;
                args[0] = position;
                Class<NativeBuffer> bufferType = NativeBuffer.class;
                Class[] paramTypes = new Class[4];
                paramTypes[0] = long.class;
                paramTypes[1] = byte[].class;
                paramTypes[3] = paramTypes[2] = int.class;
                bufferType.getMethod("read", paramTypes).invoke(data, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSum = primaryState + 80 - 1;
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
            return values;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setSecondPointer(Pointer pointer) {
        try {
            int entrySum = Arith.sum(secondaryState, 9, 1, 1);
            primaryState = entrySum % 128;
            if ((entrySum % 2 != 0 ? 1 : 0) != 0) {
                allocateSecondPointer(Native.POINTER_SIZE);
                NativeBuffer holder = secondPointerHolder;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    NativeBuffer.class.getMethod("setPointer", long.class, Pointer.class).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateSecondPointer(Native.POINTER_SIZE);
                NativeBuffer holder = secondPointerHolder;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    NativeBuffer.class.getMethod("setPointer", long.class, Pointer.class).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeInts() {
        int entrySeed = primaryState;
        int entryXor = entrySeed ^ 5;
        int entrySum = ((entrySeed & 5 | entryXor) << 1) - entryXor;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            intsData.dispose();
        } finally {
            intsData = null;
        }
        int firstSeed = primaryState;
        int firstAnd = firstSeed & 0x31;
        int firstSum = firstAnd + (firstSeed ^ 0x31 | firstAnd);
        int firstState = firstSum % 128;
        secondaryState = firstState;
        int firstParity = firstSum % 2;
        int secondAnd = firstState & 0x39;
        int secondSum = ((firstState ^ 0x39 | secondAnd) << 1) - ((firstState | 0x39) & ~secondAnd);
        primaryState = secondSum % 128;
        int secondFlag = secondSum % 2 != 0 ? 0 : 1;
        release: {
            try {
                if (secondFlag != 0) {
                    intsHolder.dispose();
                    break release;
                }
                intsHolder.dispose();
            } finally {
                intsHolder = null;
            }
            try {
                int trap = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int thirdPartial = primaryState + 83 - 1;
        int thirdSum = ((thirdPartial | 0xffffffff) << 1) - ~thirdPartial;
        secondaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        try {
            intsArg.dispose();
        } finally {
            intsArg = null;
        }
        int fourthSeed = secondaryState;
        int fourthAnd = fourthSeed & 0x31;
        int fourthOr = -(-(fourthSeed ^ 0x31 | fourthAnd));
        int fourthSum = (fourthAnd ^ fourthOr) + ((fourthOr & fourthAnd) << 1);
        int fourthState = fourthSum % 128;
        primaryState = fourthState;
        int fourthParity = fourthSum % 2;
        int exitSum = (fourthState & ~0xf | ~fourthState & 0xf) - ~-(-((fourthState & 0xf) << 1)) - 1;
        secondaryState = exitSum % 128;
        if ((exitSum % 2 == 0 ? 29 : 69) != 69) {
            try {
                int trap = 23 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void freeFirstInt() {
        int entrySeed = primaryState;
        int entryHigh = (entrySeed | 0x17) << 1;
        int entryLow = -(~entrySeed & 0x17 | entrySeed & ~0x17);
        int entrySum = (entryHigh & entryLow) + (entryLow | entryHigh);
        secondaryState = entrySum % 128;
        int entryFlag = entrySum % 2 == 0 ? 1 : 0;
        release: {
            try {
                if (entryFlag != 1) {
                    firstIntData.dispose();
                    break release;
                }
                firstIntData.dispose();
            } finally {
                firstIntData = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int firstSeed = primaryState;
        int firstSum = (firstSeed ^ 0x55) + ((firstSeed & 0x55) << 1);
        secondaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        try {
            firstIntArg.dispose();
        } finally {
            firstIntArg = null;
        }
        int secondPartial = secondaryState + 88;
        int secondSum = (secondPartial & ~0) + (secondPartial | 0xffffffff);
        int secondState = secondSum % 128;
        primaryState = secondState;
        int secondParity = secondSum % 2;
        int exitOr = secondState | 0x25;
        int exitSum = (exitOr << 1) - (~(secondState & 0x25) & exitOr);
        secondaryState = exitSum % 128;
        if ((exitSum % 2 == 0 ? 75 : 47) != 47) {
            try {
                int trap = 20 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setFirstPointer(Pointer pointer) {
        try {
            int entrySeed = primaryState;
            int entryAnd = entrySeed & 0x75;
            int entrySum = ((entrySeed | 0x75) & ~entryAnd) - ~(entryAnd << 1) - 1;
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            allocateFirstPointer(Native.POINTER_SIZE);
            NativeBuffer holder = firstPointerHolder;
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                Class[] paramTypes = new Class[2];
                paramTypes[0] = long.class;
                Pointer nullPointer = Pointer.NULL;
                Class<NativeBuffer> bufferType = NativeBuffer.class;
                paramTypes[1] = Pointer.class;
                bufferType.getMethod("setPointer", paramTypes).invoke(holder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = primaryState;
            int exitSum = (exitSeed & ~0x51 | ~exitSeed & 0x51) + ((exitSeed & 0x51) << 1);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeIntsAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            long masked = address ^ 0x527bfc53L;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setLong", longType, longType).invoke(buffer, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = secondaryState;
            int exitAnd = exitSeed & 0x27;
            int exitSum = ((exitSeed ^ 0x27 | exitAnd) << 1) - ((exitSeed | 0x27) & ~exitAnd);
            primaryState = exitSum % 128;
            int exitParity = exitSum % 2;
            return buffer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeSecondInt() {
        int entrySeed = primaryState;
        int entrySum = (entrySeed & 0x69) - ~(entrySeed | 0x69) - 1;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            secondIntData.dispose();
        } finally {
            secondIntData = null;
        }
        int firstSeed = secondaryState;
        int firstSum = firstSeed + 123;
        primaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        int secondFlip = firstSeed & ~0x47 | ~firstSeed & 0x47;
        int secondCarry = -(-((firstSeed & 0x47) << 1));
        int secondSum = ((secondFlip | secondCarry) << 1) - (secondCarry ^ secondFlip);
        primaryState = secondSum % 128;
        int secondFlag = secondSum % 2 != 0 ? 1 : 0;
        release: {
            try {
                if (secondFlag == 0) {
                    secondIntArg.dispose();
                    break release;
                }
                secondIntArg.dispose();
            } finally {
                secondIntArg = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int thirdSeed = primaryState;
        int thirdXor = thirdSeed ^ 0x37;
        int thirdSum = ((thirdSeed & 0x37 | thirdXor) << 1) - thirdXor;
        int thirdState = thirdSum % 128;
        secondaryState = thirdState;
        int thirdParity = thirdSum % 2;
        int exitAnd = thirdState & 0xd;
        int exitSum = exitAnd + (thirdState ^ 0xd | exitAnd);
        primaryState = exitSum % 128;
        if ((exitSum % 2 != 0 ? 25 : 56) != 56) {
            try {
                int trap = 30 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void allocateSecondPointer(int length) {
        try {
            int entrySeed = primaryState;
            int entrySum = (entrySeed ^ 0x57) + ((entrySeed & 0x57) << 1);
            secondaryState = entrySum % 128;
            if ((entrySum % 2 == 0 ? 0 : 1) != 0) {
                secondPointerLength = length;
                NativeBuffer data = secondPointerData;
                if ((data != null ? 62 : 84) == 62) {
                    try {
                        data.dispose();
                    } finally {
                        secondPointerData = null;
                    }
                    int freedSeed = secondaryState;
                    int freedSum = (freedSeed & 0x25) + (freedSeed | 0x25);
                    primaryState = freedSum % 128;
                    int freedParity = freedSum % 2;
                }
                int byteCount;
                int padding;
                int common;
                int high;
                int low;
                secondPointerData = new NativeBuffer((((high = ((byteCount = Native.getNativeSize(byte.class) * length) ^ (padding = -(-secondPointerPadding)) | (common = byteCount & padding))
                        << 1) | (low = -((padding | byteCount) & ~common))) << 1) - (low ^ high));
                NativeBuffer holder = secondPointerHolder;
                if ((holder != null ? 68 : 43) != 43) {
                    int holderSeed = secondaryState;
                    int holderAnd = holderSeed & 0x33;
                    int holderSum = ((holderSeed ^ 0x33 | holderAnd) << 1) - ~-((holderSeed | 0x33) & ~holderAnd) - 1;
                    primaryState = holderSum % 128;
                    int holderParity = holderSum % 2;
                    try {
                        holder.dispose();
                    } finally {
                        secondPointerHolder = null;
                    }
                    int heldSeed = primaryState;
                    int heldAnd = heldSeed & 0x57;
                    int heldXor = (heldSeed | 0x57) & ~heldAnd;
                    int heldCarry = -(-(heldAnd << 1));
                    int heldSum = ((heldXor | heldCarry) << 1) - (heldXor ^ heldCarry);
                    secondaryState = heldSum % 128;
                    int heldParity = heldSum % 2;
                }
                Class<Long> longType;
                NativeBuffer newHolder = secondPointerHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
                NativeBuffer dataBuffer = secondPointerData;
                long base;
                try {
                    Object[] args = {dataBuffer};
                    base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long target = base + secondPointerOffset;
                Object pointer;
                try {
                    Object[] args = {target};
                    pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                NativeBuffer arg = secondPointerArg;
                if ((arg != null ? 0 : 1) == 0) {
                    int argSeed = primaryState;
                    int argSum = ((argSeed | 0x2d) << 1) - (argSeed ^ 0x2d);
                    secondaryState = argSum % 128;
                    int argFlag = argSum % 2 == 0 ? 17 : 33;
                    release: {
                        try {
                            if (argFlag == 33) {
                                arg.dispose();
                                break release;
                            }
                            arg.dispose();
                        } finally {
                            secondPointerArg = null;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int releasedSum = primaryState + 107;
                    secondaryState = releasedSum % 128;
                    int releasedParity = releasedSum % 2;
                }
                NativeBuffer holderBuffer = secondPointerHolder;
                long holderAddress;
                try {
                    Object[] args = {holderBuffer};
                    holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                secondPointerArg = encodeSecondPointerAddress(holderAddress);
                int exitSeed = primaryState;
                int exitBit = exitSeed & 1;
                int exitOr = -(-(exitSeed ^ 1 | exitBit));
                int exitSum = (exitBit & exitOr) + (exitOr | exitBit);
                secondaryState = exitSum % 128;
                int exitParity = exitSum % 2;
                return;
            }
            secondPointerLength = length;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeFirstIntAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            long masked = address ^ 0x3a257cb0L;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setLong", longType, longType).invoke(buffer, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSum = primaryState + 19;
            secondaryState = exitSum % 128;
            if ((exitSum % 2 == 0 ? 4 : 92) != 4) {
                return buffer;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setInts(int[] values) {
        try {
            int entryPartial = secondaryState + 83 - 1;
            int entrySum = (entryPartial & ~0) + (entryPartial | 0xffffffff);
            primaryState = entrySum % 128;
            int entryFlag = entrySum % 2 != 0 ? 95 : 69;
            Class arrayType = int[].class;
            if (entryFlag != 69) {
                allocateInts(values.length);
                NativeBuffer data = intsData;
                long position = 0 >> intsOffset;
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 1;
                    args[1] = values;
                    args[0] = position;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = arrayType;
                    paramTypes[3] = paramTypes[2] = int.class;
                    bufferType.getMethod("write", paramTypes).invoke(data, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateInts(values.length);
                NativeBuffer data = intsData;
                int offset = -(-intsOffset);
                int inverted = -((offset | 0xffffffff) & ~(offset & ~0));
                int adjusted = ((inverted | 0) << 1) - (inverted ^ 0);
                long position = ((adjusted | 0xffffffff) << 1) - ~adjusted;
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 0;
                    args[1] = values;
                    args[0] = position;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = arrayType;
                    paramTypes[3] = paramTypes[2] = int.class;
                    bufferType.getMethod("write", paramTypes).invoke(data, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeSecondPointer() {
        int entrySum = primaryState + 101;
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            secondPointerData.dispose();
        } finally {
            secondPointerData = null;
        }
        int firstSeed = secondaryState;
        int firstPartial = firstSeed + 18;
        int one = 1;
        int firstSum = ~firstPartial + ((firstPartial & ~0) << 1);
        primaryState = firstSum % 128;
        int firstParity = firstSum % 2;
        int secondAnd = firstSeed & 0x2b;
        int secondSum = secondAnd + (firstSeed ^ 0x2b | secondAnd);
        primaryState = secondSum % 128;
        int secondParity = secondSum % 2;
        try {
            secondPointerHolder.dispose();
        } finally {
            secondPointerHolder = null;
        }
        int thirdSeed = secondaryState;
        int thirdSum = (thirdSeed ^ 0x69) + ((thirdSeed & 0x69) << 1);
        primaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        int fourthAnd = thirdSeed & 0x2b;
        int fourthOr = -(-(thirdSeed ^ 0x2b | fourthAnd));
        int fourthSum = (fourthAnd & fourthOr) + (fourthOr | fourthAnd);
        primaryState = fourthSum % 128;
        int fourthFlag = fourthSum % 2 != 0 ? 1 : 0;
        release: {
            try {
                if (fourthFlag != 1) {
                    secondPointerArg.dispose();
                    break release;
                }
                secondPointerArg.dispose();
            } finally {
                secondPointerArg = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitSeed = secondaryState;
        int exitHigh = (exitSeed ^ 0x79 | exitSeed & 0x79) << 1;
        int exitLow = -(~exitSeed & 0x79 | exitSeed & ~0x79);
        int exitSum = (exitHigh ^ exitLow) + ((exitLow & exitHigh) << 1);
        primaryState = exitSum % 128;
        if ((exitSum % 2 == 0 ? 0 : one) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void allocateInts(int length) {
        try {
            int entrySeed = primaryState;
            int entryFlip = entrySeed & ~0x4f | ~entrySeed & 0x4f;
            int entryCarry = (entrySeed & 0x4f) << 1;
            int entrySum = (entryFlip & entryCarry) + (entryFlip | entryCarry);
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            intsLength = length;
            NativeBuffer data = intsData;
            if ((data != null ? 52 : 3) != 3) {
                int freeSum = Arith.sum(entrySeed, 18, 0, 1);
                secondaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    data.dispose();
                } finally {
                    intsData = null;
                }
                int freedSeed = primaryState;
                int freedAnd = freedSeed & 0x33;
                int freedOr = freedSeed ^ 0x33 | freedAnd;
                int freedSum = (freedAnd ^ freedOr) + ((freedOr & freedAnd) << 1);
                secondaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            int byteCount;
            int padding;
            int common;
            int combined;
            intsData = new NativeBuffer((((common = (byteCount = Native.getNativeSize(int.class) * length) & (padding = intsPadding)) | (combined = padding ^ byteCount | common)) << 1)
                    - (combined ^ common));
            NativeBuffer holder = intsHolder;
            if ((holder != null ? 44 : 40) != 40) {
                int holderSeed = secondaryState;
                int holderXor = holderSeed ^ 0x11;
                int holderSum = ((holderSeed & 0x11 | holderXor) << 1) - holderXor;
                primaryState = holderSum % 128;
                int holderFlag = holderSum % 2 != 0 ? 1 : 0;
                release: {
                    try {
                        if (holderFlag == 0) {
                            holder.dispose();
                            break release;
                        }
                        holder.dispose();
                    } finally {
                        intsHolder = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            Class<Long> longType;
            NativeBuffer newHolder = intsHolder = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            NativeBuffer dataBuffer = intsData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = base + intsOffset;
            Object pointer;
            try {
                Object[] args = {target};
                pointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = pointer;
                args[0] = 0L;
                NativeBuffer.class.getMethod("setPointer", longType, Pointer.class).invoke(newHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = intsArg;
            if ((arg != null ? 1 : 0) != 0) {
                int argSeed = primaryState;
                int argSum = Arith.sum(argSeed ^ 0x72, (argSeed & 0x72) << 1, 0, 1);
                secondaryState = argSum % 128;
                int argParity = argSum % 2;
                try {
                    arg.dispose();
                } finally {
                    intsArg = null;
                }
                int argFreedSeed = secondaryState;
                int argFreedAnd = argFreedSeed & 0x17;
                int argFreedSum = argFreedAnd + (argFreedSeed ^ 0x17 | argFreedAnd);
                primaryState = argFreedSum % 128;
                int argFreedParity = argFreedSum % 2;
            }
            NativeBuffer holderBuffer = intsHolder;
            long holderAddress;
            try {
                Object[] args = {holderBuffer};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intsArg = encodeIntsAddress(holderAddress);
            int exitSeed = secondaryState;
            int exitAnd = exitSeed & 0x6f;
            int exitHigh = (exitSeed ^ 0x6f | exitAnd) << 1;
            int exitLow = -((exitSeed | 0x6f) & ~exitAnd);
            int exitSum = (exitHigh & exitLow) + (exitLow | exitHigh);
            primaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setSecondInt(int value) {
        try {
            int entrySeed = primaryState;
            int entryAnd = entrySeed & 0x35;
            int entryOr = -(-(entrySeed ^ 0x35 | entryAnd));
            int entrySum = (entryAnd ^ entryOr) + ((entryAnd & entryOr) << 1);
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            NativeBuffer data = secondIntData;
            if ((data != null ? 0 : 1) == 0) {
                int freeAnd = entrySeed & 0x75;
                int freeSum = ((entrySeed ^ 0x75 | freeAnd) << 1) - ~-((entrySeed | 0x75) & ~freeAnd) - 1;
                secondaryState = freeSum % 128;
                int freeParity = freeSum % 2;
                try {
                    data.dispose();
                } finally {
                    secondIntData = null;
                }
                int freedSeed = primaryState;
                int freedHigh = (freedSeed ^ 0x67 | freedSeed & 0x67) << 1;
                int freedLow = -(~freedSeed & 0x67 | freedSeed & ~0x67);
                int freedSum = ((freedHigh | freedLow) << 1) - (freedLow ^ freedHigh);
                secondaryState = freedSum % 128;
                int freedParity = freedSum % 2;
            }
            Class<Integer> intType;
            int intSize;
            int padding;
            int common;
            int combined;
            NativeBuffer newData = secondIntData = new NativeBuffer(((common = (intSize = Native.getNativeSize(intType = int.class) * 1) & (padding = -(-secondIntPadding)))
                    & (combined = intSize ^ padding | common)) + (combined | common));
            int offset = -(-secondIntOffset);
            int inverted = 0 - ((offset | 0xffffffff) & ~(offset & ~0));
            long position = (inverted & ~0) + (inverted | 0xffffffff);
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = position;
                NativeBuffer.class.getMethod("setInt", long.class, intType).invoke(newData, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = secondIntArg;
            if ((arg != null ? 35 : 82) == 35) {
                int argSeed = secondaryState;
                int argSum = ((argSeed | 0x57) << 1) - (argSeed ^ 0x57);
                primaryState = argSum % 128;
                int argParity = argSum % 2;
                try {
                    arg.dispose();
                } finally {
                    secondIntArg = null;
                }
                int argFreedSeed = primaryState;
                int argFreedFlip = argFreedSeed & ~0x51 | ~argFreedSeed & 0x51;
                int argFreedCarry = (argFreedSeed & 0x51) << 1;
                int argFreedSum = (argFreedFlip ^ argFreedCarry) + ((argFreedCarry & argFreedFlip) << 1);
                secondaryState = argFreedSum % 128;
                int argFreedParity = argFreedSum % 2;
            }
            NativeBuffer dataBuffer = secondIntData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            secondIntArg = encodeSecondIntAddress(base + secondIntOffset);
            int exitSeed = primaryState;
            int exitAnd = exitSeed & 0xf;
            int exitXor = (exitSeed | 0xf) & ~exitAnd;
            int exitCarry = exitAnd << 1;
            int exitSum = (exitXor & exitCarry) + (exitXor | exitCarry);
            secondaryState = exitSum % 128;
            if ((exitSum % 2 == 0 ? 28 : 56) != 28) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private NativeBuffer encodeSecondPointerAddress(long address) {
        try {
            Class<Long> longType;
            NativeBuffer buffer = new NativeBuffer(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int entrySum = secondaryState + 96 - 1;
            primaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            int split = 0;
            while ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 42 : 5) != 5) {
                int splitSum = secondaryState + 67;
                int splitState = splitSum % 128;
                primaryState = splitState;
                if ((splitSum % 2 != 0 ? 1 : 0) != 0) {
                    bytes[split] = (byte) (int) ((255L << (split >> 54) & address) << split % 117);
                    split = (split & 0x79) + (split | 0x79);
                } else {
                    int shift = split * 8;
                    bytes[split] = (byte) (int) ((255L << shift & address) >> shift);
                    int advancePartial = (split ^ 3) + ((split & 3) << 1);
                    split = (advancePartial ^ 0xfffffffe) + ((advancePartial & ~1) << 1);
                }
                int afterSum = Arith.sum(splitState & 0x7c, splitState | 0x7c, 0, 1);
                secondaryState = afterSum % 128;
                int afterParity = afterSum % 2;
            }
            int mixSeed = primaryState;
            int mixOr = mixSeed | 0x49;
            int mixHigh = mixOr << 1;
            int mixLow = -(~(mixSeed & 0x49) & mixOr);
            int mixSum = (mixHigh & mixLow) + (mixLow | mixHigh);
            secondaryState = mixSum % 128;
            int mixParity = mixSum % 2;
            int key = 656572765;
            int index = 0;
            while ((index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 53 : 50) != 50) {
                int stepSeed = primaryState;
                int stepSum = ((stepSeed | 0x5b) << 1) - (stepSeed ^ 0x5b);
                secondaryState = stepSum % 128;
                int stepParity = stepSum % 2;
                byte original = bytes[index];
                int unsigned = original & 0xff;
                int masked = unsigned & ~0;
                int factor = (~unsigned | masked) & (masked & 0 | ~masked & ~0);
                byte keyByte = (byte) (key & 0xff);
                int common = original & keyByte;
                bytes[index] = (byte) ((original ^ keyByte | common) & (~(common & ~0) & (common | 0xffffffff)));
                Class<Integer> intType = int.class;
                int rotatedLeft = key << BitUtil.bitOffset(intType, 8, index);
                int intBits = Native.getNativeSize(intType) * 8;
                int bitsTotal = (intBits & ~0) + (intBits | 0xffffffff);
                int negOffset = -BitUtil.bitOffset(intType, 8, index);
                int shiftHigh = (bitsTotal ^ negOffset | bitsTotal & negOffset) << 1;
                int shiftLow = -(negOffset & ~bitsTotal | ~negOffset & bitsTotal);
                int rotatedRight = key >>> (shiftHigh & shiftLow) + (shiftLow | shiftHigh);
                int rotAnd = rotatedLeft & rotatedRight;
                int rotXor = (rotatedRight | rotatedLeft) & ~rotAnd;
                key = (rotXor & rotAnd | rotXor ^ rotAnd) * factor;
                index -= 43;
                index = index - 1 + 46 - 1;
                int endSeed = secondaryState;
                int endSum = BitOps.difference((endSeed | 0x32) << 1, endSeed ^ 0x32, 0, 1);
                primaryState = endSum % 128;
                int endParity = endSum % 2;
            }
            int packSeed = primaryState;
            int packXor = packSeed ^ 0x57;
            int packCarry = -(-((packSeed & 0x57) << 1));
            int packSum = ((packXor | packCarry) << 1) - (packCarry ^ packXor);
            secondaryState = packSum % 128;
            int packParity = packSum % 2;
            long packed = 0L;
            int position = 0;
            while (true) {
                Class<Long> wordType = long.class;
                if ((position < Native.getNativeSize(wordType) / Native.getNativeSize(byte.class) ? 55 : 30) != 55) {
                    try {
                        Object[] args = new Object[2];
                        args[1] = packed;
                        args[0] = 0L;
                        NativeBuffer.class.getMethod("setLong", wordType, wordType).invoke(buffer, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int doneSum = Arith.sum(primaryState, 125, 1, 1);
                    secondaryState = doneSum % 128;
                    if ((doneSum % 2 == 0 ? 46 : 72) != 72) {
                        try {
                            int trap = 33 / 0;
                            return buffer;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return buffer;
                }
                int readSeed = secondaryState;
                int readAnd = readSeed & 0xd;
                int readOr = readSeed ^ 0xd | readAnd;
                int readSum = (readAnd ^ readOr) + ((readAnd & readOr) << 1);
                primaryState = readSum % 128;
                int readParity = readSum % 2;
                packed |= (long) (bytes[position] & 0xff) << position * 8;
                int positionXor = position ^ 0xffffffc0;
                int positionPartial = ((position & ~0x3f | positionXor) << 1) - positionXor;
                int positionFlip = positionPartial ^ 0x41;
                position = ((positionPartial & 0x41 | positionFlip) << 1) - ~-positionFlip - 1;
                int nextAnd = readSeed & 0x6b;
                int nextXor = (readSeed | 0x6b) & ~nextAnd;
                int nextCarry = nextAnd << 1;
                int nextSum = (nextXor ^ nextCarry) + ((nextXor & nextCarry) << 1);
                primaryState = nextSum % 128;
                int nextParity = nextSum % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void freeThirdPointer() {
        int entrySeed = secondaryState;
        int entryPartial = (entrySeed & 0x2c) + (entrySeed | 0x2c);
        int entrySum = ((entryPartial | 0xffffffff) << 1) - ~entryPartial;
        primaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        int zero = 0;
        int entryFlag = entryParity != 0 ? 1 : 0;
        release: {
            try {
                if (entryFlag != 1) {
                    thirdPointerData.dispose();
                    break release;
                }
                thirdPointerData.dispose();
            } finally {
                thirdPointerData = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int firstSeed = primaryState;
        int firstSum = ((firstSeed | 0x51) << 1) - (firstSeed ^ 0x51);
        int firstState = firstSum % 128;
        secondaryState = firstState;
        int firstParity = firstSum % 2;
        int secondAnd = firstState & 0x53;
        int secondOr = -(-(firstState ^ 0x53 | secondAnd));
        int secondSum = (secondAnd ^ secondOr) + ((secondOr & secondAnd) << 1);
        primaryState = secondSum % 128;
        int secondFlag = secondSum % 2 != 0 ? 0 : 1;
        releaseHolder: {
            try {
                if (secondFlag == 1) {
                    thirdPointerHolder.dispose();
                    break releaseHolder;
                }
                thirdPointerHolder.dispose();
            } finally {
                thirdPointerHolder = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int thirdSeed = secondaryState;
        int thirdSum = (thirdSeed ^ 0x6d) + ((thirdSeed & 0x6d) << 1);
        primaryState = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        try {
            thirdPointerArg.dispose();
        } finally {
            thirdPointerArg = null;
        }
        int fourthSeed = secondaryState;
        int fourthAnd = fourthSeed & 0x65;
        int fourthOr = -(-(fourthSeed ^ 0x65 | fourthAnd));
        int fourthSum = (fourthAnd ^ fourthOr) + ((fourthAnd & fourthOr) << 1);
        primaryState = fourthSum % 128;
        int fourthParity = fourthSum % 2;
        int exitSum = (fourthSeed & 0x1d) + (fourthSeed | 0x1d);
        primaryState = exitSum % 128;
        if ((exitSum % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setFirstBytes(byte[] values) {
        try {
            int entrySeed = primaryState;
            int entryXor = entrySeed ^ 0x27;
            int entryCarry = (entrySeed & 0x27) << 1;
            int entrySum = (entryXor ^ entryCarry) + ((entryCarry & entryXor) << 1);
            secondaryState = entrySum % 128;
            int entryParity = entrySum % 2;
            allocateFirstBytes(values.length);
            NativeBuffer data = firstBytesData;
            int offset = -(-firstBytesOffset);
            long position = (offset & 0) + (offset | 0);
            int length = values.length;
            try {
                Object[] args = new Object[4];
                args[3] = length;
                args[2] = 0;
                args[1] = values;
                args[0] = position;
                Class<NativeBuffer> bufferType = NativeBuffer.class;
                Class[] paramTypes = new Class[4];
                paramTypes[0] = long.class;
                paramTypes[1] = byte[].class;
                paramTypes[3] = paramTypes[2] = int.class;
                bufferType.getMethod("write", paramTypes).invoke(data, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitSeed = secondaryState;
            int exitAnd = exitSeed & 3;
            int exitOr = -(-(exitSeed ^ 3 | exitAnd));
            int exitSum = (exitAnd & exitOr) + (exitOr | exitAnd);
            primaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setFirstInt(int value) {
        try {
            int entrySeed = primaryState;
            int entrySum = (entrySeed & ~0x59 | ~entrySeed & 0x59) + ((entrySeed & 0x59) << 1);
            secondaryState = entrySum % 128;
            release: {
                if ((entrySum % 2 == 0 ? 25 : 6) != 25) {
                    if ((firstIntData != null ? 29 : 99) != 29) {
                        break release;
                    }
                } else {
                    NativeBuffer data = firstIntData;
                    int marker;
                    try {
                        int trap = 73 / 0;
                        marker = data != null ? 49 : 72;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 49) {
                        break release;
                    }
                }
                int freeXor = entrySeed ^ 0x41;
                int freeSum = ((entrySeed & 0x41 | freeXor) << 1) - freeXor;
                secondaryState = freeSum % 128;
                int freeFlag = freeSum % 2 == 0 ? 85 : 36;
                disposed: {
                    try {
                        if (freeFlag == 36) {
                            firstIntData.dispose();
                            break disposed;
                        }
                        firstIntData.dispose();
                    } finally {
                        firstIntData = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            Class<Integer> intType;
            NativeBuffer newData = firstIntData = new NativeBuffer(Native.getNativeSize(intType = int.class) * 1 - ~-(-firstIntPadding) - 1);
            int offset = -(-firstIntOffset);
            int inverted = -(~offset & ~0 | offset & 0);
            int adjusted = (inverted ^ 0) + ((inverted & 0) << 1);
            long position = ((adjusted | 0xffffffff) << 1) - ~adjusted;
            try {
                Object[] args = new Object[2];
                args[1] = value;
                args[0] = position;
                NativeBuffer.class.getMethod("setInt", long.class, intType).invoke(newData, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBuffer arg = firstIntArg;
            if ((arg != null ? 1 : 0) != 0) {
                int argSum = secondaryState + 10 - 1;
                primaryState = argSum % 128;
                int argParity = argSum % 2;
                try {
                    arg.dispose();
                } finally {
                    firstIntArg = null;
                }
                int argFreedSum = primaryState + 58 - 1;
                secondaryState = argFreedSum % 128;
                int argFreedParity = argFreedSum % 2;
            }
            NativeBuffer dataBuffer = firstIntData;
            long base;
            try {
                Object[] args = {dataBuffer};
                base = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            firstIntArg = encodeFirstIntAddress(base + firstIntOffset);
            int exitSeed = primaryState;
            int exitSum = ((exitSeed ^ 0x17 | exitSeed & 0x17) << 1) - (~exitSeed & 0x17 | exitSeed & ~0x17);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setSecondBytes(byte[] values) {
        try {
            int entrySeed = primaryState;
            int entryAnd = entrySeed & 0x69;
            int entryOr = -(-(entrySeed ^ 0x69 | entryAnd));
            int entrySum = (entryAnd ^ entryOr) + ((entryOr & entryAnd) << 1);
            secondaryState = entrySum % 128;
            int entryFlag = entrySum % 2 == 0 ? 1 : 0;
            Class arrayType = byte[].class;
            if (entryFlag != 1) {
                allocateSecondBytes(values.length);
                NativeBuffer data = secondBytesData;
                int offset = secondBytesOffset;
                int offsetMask = offset & 0;
                long position = offsetMask + (offset ^ 0 | offsetMask);
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 0;
                    args[1] = values;
                    args[0] = position;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = arrayType;
                    paramTypes[3] = paramTypes[2] = int.class;
                    bufferType.getMethod("write", paramTypes).invoke(data, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateSecondBytes(values.length);
                NativeBuffer data = secondBytesData;
                long position = 1 / secondBytesOffset;
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 1;
                    args[1] = values;
                    args[0] = position;
                    Class<NativeBuffer> bufferType = NativeBuffer.class;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = long.class;
                    paramTypes[1] = arrayType;
                    paramTypes[3] = paramTypes[2] = int.class;
                    bufferType.getMethod("write", paramTypes).invoke(data, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int exitSeed = primaryState;
            int exitHigh = (exitSeed | 0xf) << 1;
            int exitLow = -(exitSeed ^ 0xf);
            int exitSum = ((exitHigh | exitLow) << 1) - (exitLow ^ exitHigh);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initCipherTable() {
        cipherAlphabet = new char[]{};
        cipherKey = '\u0007';
    }

    @Override
    public void finalize() {
        int entrySeed = primaryState;
        int entryFlip = entrySeed & ~0x1f | ~entrySeed & 0x1f;
        int entryCarry = (entrySeed & 0x1f) << 1;
        int entrySum = (entryFlip ^ entryCarry) + ((entryCarry & entryFlip) << 1);
        secondaryState = entrySum % 128;
        int entryFlag = entrySum % 2 == 0 ? 90 : 61;
        freeAll();
        if (entryFlag != 90) {
            int exitSeed = primaryState;
            int exitSum = (exitSeed & 0x69) + (exitSeed | 0x69);
            secondaryState = exitSum % 128;
            int exitParity = exitSum % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void freeAll() {
        int entrySeed = primaryState;
        int entryHigh = (entrySeed ^ 0x67 | entrySeed & 0x67) << 1;
        int entryLow = -(~entrySeed & 0x67 | entrySeed & ~0x67);
        int entrySum = ((entryHigh | entryLow) << 1) - (entryLow ^ entryHigh);
        secondaryState = entrySum % 128;
        int entryParity = entrySum % 2;
        freeFirstPointer();
        freeSecondPointer();
        freeThirdPointer();
        freeFirstInt();
        freeSecondInt();
        freeFirstBytes();
        freeThirdInt();
        freeSecondBytes();
        freeInts();
        freeResult();
        int exitSeed = secondaryState;
        int exitOr = exitSeed | 0x75;
        int exitSum = (exitOr << 1) - (~(exitSeed & 0x75) & exitOr);
        primaryState = exitSum % 128;
        int exitParity = exitSum % 2;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class NativeBuffer extends Memory {
        private static int disposePrimary;
        private static int disposeSecondary = 1;

        public NativeBuffer(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            int entrySeed = disposePrimary;
            int entryAnd = entrySeed & 0x7b;
            int entryOr = entrySeed ^ 0x7b | entryAnd;
            int entrySum = (entryAnd & entryOr) + (entryOr | entryAnd);
            disposeSecondary = entrySum % 128;
            int entryParity = entrySum % 2;
            super.dispose();
            int exitSeed = disposeSecondary;
            int exitAnd = exitSeed & 3;
            int exitXor = (exitSeed | 3) & ~exitAnd;
            int exitCarry = -(-(exitAnd << 1));
            int exitSum = ((exitXor | exitCarry) << 1) - (exitXor ^ exitCarry);
            disposePrimary = exitSum % 128;
            if ((exitSum % 2 != 0 ? 26 : 21) != 21) {
                try {
                    int trap = 31 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    // The members Pkcs11Bridge calls, in the order of the native call's arguments.
    public byte[] readBytes() throws IOException {
        return getSecondBytes();
    }
    public int readInt() throws IOException {
        return invoke();
    }
    public int[] readIntArray() throws IOException {
        return getInts();
    }
    public void writePointerC(Pointer a0) {
        setFirstPointer(a0);
    }
    public void writePointerB(Pointer a0) {
        setSecondPointer(a0);
    }
    public void writePointerA(Pointer a0) {
        setThirdPointer(a0);
    }
    public void setOffsetB(int a0) {
        setFirstInt(a0);
    }
    public void writeIntA(int a0) {
        setSecondInt(a0);
    }
    public void writeBytesA(byte[] a0) {
        setFirstBytes(a0);
    }
    public void writeIntBuffer(int a0) {
        setThirdInt(a0);
    }
    public void writeBytesB(byte[] a0) {
        setSecondBytes(a0);
    }
    public void writeIntArray(int[] a0) {
        setInts(a0);
    }
}
