package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import unnamed.ArrayCopier;
import unnamed.BitMath;
import unnamed.BitMixer;
import unnamed.BitUtil;
import unnamed.IntMath;

public class NativeStore {

    private NativeStore.NativeBlock primary = null;
    private NativeStore.NativeBlock secondary = null;
    private NativeStore.NativeBlock ptrBlock = null;
    private int index = 0;
    private NativeStore.NativeBlock bytesBlock = null;
    private NativeStore.NativeBlock tempBlock = null;
    private NativeStore.NativeBlock auxBlock = null;
    private NativeStore.NativeBlock intBlock = null;
    private NativeStore.NativeBlock scratchBlock = null;
    private NativeStore.NativeBlock tailBlock = null;
    private static char[] charTable;
    private static int mixState;
    public static String text;
    private static int sizeLimit;
    private static int baseOffset;
    private static int capacity;
    private static int dataOffset;
    private static int size;
    private static int intOffset;
    private static int stepState;

    static {
        stepState = 1;
        initTable();
        text = new String(decodeText(false,
                "",
                new int[]{}).intern());
        sizeLimit = 133;
        baseOffset = 92;
        capacity = 157;
        dataOffset = 102;
        size = 149;
        intOffset = 98;
        int next = mixState + 27;
        stepState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            try {
                int trap = 88 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private NativeBlock longToBlock(long value) {
        try {
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int mixed = BitMath.combine(mixState, 93, 1, 0, 1);
            stepState = mixed % 128;
            int parity = mixed % 2;
            int pos = 0;
            // split the value into its bytes, lowest first
            while ((pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 1 : 0) != 0) {
                int step = stepState;
                int common = step & 0x79;
                int sum = common - ~(step ^ 0x79 | common) - 1;
                int nextMix = sum % 128;
                mixState = nextMix;
                int sumParity = sum % 2;
                int shift = pos * 8;
                bytes[pos] = (byte) (int) ((255L << shift & value) >> shift);
                pos = ((pos | 1) << 1) - (pos ^ 1);
                int added = (nextMix & 0x4a) + (nextMix | 0x4a);
                int decremented = (added & ~0) + (added | 0xffffffff);
                stepState = decremented % 128;
                int decParity = decremented % 2;
            }
            int afterStep = stepState;
            int flipped = afterStep & ~0x79 | ~afterStep & 0x79;
            int carry = -(-((afterStep & 0x79) << 1));
            int total = ((flipped | carry) << 1) - (carry ^ flipped);
            mixState = total % 128;
            int totalParity = total % 2;
            int key = 83241876;
            int k = 0;
            // mask each byte with a rolling key
            while ((k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 37 : 16) != 16) {
                int state = mixState;
                int left = (state | 0x25) << 1;
                int right = -(~state & 0x25 | state & ~0x25);
                int sum = (left ^ right) + ((right & left) << 1);
                stepState = sum % 128;
                int sumParity = sum % 2;
                byte current = bytes[k];
                int unsigned = current & 0xff;
                int inverted = (unsigned | 0xffffffff) & ~(unsigned & ~0);
                byte keyByte = (byte) (key & 0xff);
                int both = current & keyByte;
                bytes[k] = (byte) ((current ^ keyByte | both) & ~both);
                Class<Integer> intType = int.class;
                int shiftedLeft = key << BitUtil.shiftWidth(intType, 8, k);
                int bits = Native.getNativeSize(intType) * 8;
                int widthSum = (bits & 0 | ~bits & ~0) + ((bits & ~0) << 1);
                int negShift = -BitUtil.shiftWidth(intType, 8, k);
                int overlap = widthSum & negShift;
                int union = negShift ^ widthSum | overlap;
                int shiftedRight = key >>> (overlap & union) + (union | overlap);
                int common = shiftedLeft & shiftedRight;
                int rest = (shiftedRight | shiftedLeft) & ~common;
                key = (rest & common | rest ^ common) * inverted;
                int low = k & 1;
                k = (k ^ 1 | low) + low;
                int next = mixState + 87;
                stepState = next % 128;
                int nextParity = next % 2;
            }
            int mixNow = mixState;
            int masked = mixNow & 0x21;
            int mixedSum = masked - ~-(-(mixNow ^ 0x21 | masked)) - 1;
            stepState = mixedSum % 128;
            int mixedParity = mixedSum % 2;
            long result = 0L;
            int j = 0;
            while (true) {
                Class<Long> longClass = long.class;
                if ((j < Native.getNativeSize(longClass) / Native.getNativeSize(byte.class) ? 0 : 1) != 1) {
                    int combined = BitMath.combine(mixState, 85, 1, 0, 1);
                    int combinedMod = combined % 128;
                    stepState = combinedMod;
                    if ((combined % 2 == 0 ? 94 : 23) != 23) {
                        byte raw = bytes[j];
                        int outside = ~raw & 0x1c77;
                        int inside = raw & ~0x1c77;
                        result ^= (long) (inside & outside | outside ^ inside) >> IntMath.combine(j, 30, 0, 1);
                        int diff = j ^ 0x62;
                        int doubledSum = (j & 0x62 | diff) << 1;
                        int negDiff = -diff;
                        j = (doubledSum ^ negDiff) + ((doubledSum & negDiff) << 1);
                    } else {
                        result |= (long) (bytes[j] & 0xff) << j * 8;
                        j = (j & ~1 | ~j & 1) + ((j & 1) << 1);
                    }
                    int incremented = ((combinedMod | 0x46) << 1) - (combinedMod ^ 0x46);
                    int adjusted = (incremented & ~0) + (incremented | 0xffffffff);
                    mixState = adjusted % 128;
                    int adjustedParity = adjusted % 2;
                    continue;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = result;
                    args[0] = 0L;
                    NativeBlock.class.getMethod("setLong", longClass, longClass).invoke(block, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int finalState = mixState;
                int shared = finalState & 0x1b;
                int exclusive = (finalState | 0x1b) & ~shared;
                int twice = -(-(shared << 1));
                int finalSum = ((exclusive | twice) << 1) - (exclusive ^ twice);
                stepState = finalSum % 128;
                if ((finalSum % 2 == 0 ? 77 : 17) != 77) {
                    return block;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeText(boolean reverse, String source, int[] params) {
        try {
            Object data = source;
            if (source != null) {
                int next = stepState + 55;
                mixState = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    data = source.getBytes("ISO-8859-1");
                } else {
                    data = source.getBytes("ISO-8859-1");
                    try {
                        int trap = 1 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            byte[] bytes = (byte[]) data;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            char[] decoded;
            if (bytes != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int pos = 0; pos < length; pos++) {
                    if ((bytes[pos] == 1 ? 62 : 9) != 9) {
                        decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                    } else {
                        decoded[pos] = (char) ((chars[pos] << 1) - previous);
                    }
                    previous = decoded[pos];
                }
            } else {
                decoded = chars;
            }
            if ((rotation > 0 ? 0 : 1) == 0) {
                char[] rotated = new char[length];
                ArrayCopier.copyBlocks(decoded, 0, rotated, 0, length, length, rotation, rotated, 0, decoded, rotation, rotated, rotation, decoded, 0);
            }
            if (reverse) {
                int next = mixState + 107;
                stepState = next % 128;
                int nextParity = next % 2;
                char[] reversed = new char[length];
                for (int pos = 0; (pos < length ? 43 : 55) != 55; pos++) {
                    reversed[pos] = decoded[length - pos - 1];
                }
                decoded = reversed;
            }
            if (shift > 0) {
                int next = mixState + 107;
                stepState = next % 128;
                int nextParity = next % 2;
                for (int pos = 0; (pos < length ? 18 : 53) == 18; pos++) {
                    decoded[pos] -= params[2];
                }
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void allocate() {
        try {
            int state = mixState;
            int common = state & 0x61;
            int exclusive = ~common & (state | 0x61);
            int twice = -(-(common << 1));
            int sum = (exclusive & twice) + (twice | exclusive);
            stepState = sum % 128;
            int sumParity = sum % 2;
            NativeBlock current = primary;
            if ((current != null ? 0 : 1) != 1) {
                int shared = state & 0x6d;
                int merged = -(-(state ^ 0x6d | shared));
                int total = (shared & merged) + (merged | shared);
                stepState = total % 128;
                int marker = total % 2 == 0 ? 10 : 52;
                disposePrimary: {
                    try {
                        if (marker == 52) {
                            current.dispose();
                            break disposePrimary;
                        }
                        current.dispose();
                    } finally {
                        primary = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next = stepState + 98 - 1;
                mixState = next % 128;
                int nextParity = next % 2;
            }
            int pointerSize;
            int extra;
            int overlap;
            primary = new NativeBlock((((pointerSize = Native.POINTER_SIZE * 1) | (extra = -(-sizeLimit))) & ~(overlap = pointerSize & extra)) - ~-(-(overlap << 1)) - 1);
            NativeBlock old = secondary;
            if ((old != null ? 1 : 0) == 1) {
                int latest = mixState;
                int doubled = (latest | 0x27) << 1;
                int negated = -(latest ^ 0x27);
                int result = ((doubled | negated) << 1) - (negated ^ doubled);
                stepState = result % 128;
                int flag = result % 2 == 0 ? 1 : 0;
                disposeSecondary: {
                    try {
                        if (flag != 1) {
                            old.dispose();
                            break disposeSecondary;
                        }
                        old.dispose();
                    } finally {
                        secondary = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            Class<Long> longType;
            NativeBlock pointerHolder = secondary = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            NativeBlock base = primary;
            long baseAddress;
            try {
                Object[] args = {base};
                baseAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long address = baseAddress + baseOffset;
            Object target;
            try {
                Object[] args = {address};
                target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = target;
                args[0] = 0L;
                NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(pointerHolder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBlock previous = ptrBlock;
            if ((previous != null ? 53 : 71) == 53) {
                int step = stepState;
                int shared = step & 0x39;
                int doubled = (step ^ 0x39 | shared) << 1;
                int negated = -((step | 0x39) & ~shared);
                int total = ((doubled | negated) << 1) - (negated ^ doubled);
                mixState = total % 128;
                int marker = total % 2 != 0 ? 1 : 0;
                disposePtr: {
                    try {
                        if (marker == 0) {
                            previous.dispose();
                            break disposePtr;
                        }
                        previous.dispose();
                    } finally {
                        ptrBlock = null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            NativeBlock holder = secondary;
            long holderAddress;
            try {
                Object[] args = {holder};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ptrBlock = longToBlock(holderAddress);
            int finalStep = stepState;
            int finalSum = (finalStep ^ 0x4f) + ((finalStep & 0x4f) << 1);
            mixState = finalSum % 128;
            if ((finalSum % 2 != 0 ? 43 : 98) != 98) {
                try {
                    int trap = 84 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void freeBlocks() {
        int state = mixState;
        int doubled = (state | 5) << 1;
        int negated = -(state ^ 5);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        stepState = sum % 128;
        int sumParity = sum % 2;
        try {
            bytesBlock.dispose();
        } finally {
            bytesBlock = null;
        }
        int latest = mixState;
        int mixed = ((latest | 0x43) << 1) - ~-(~latest & 0x43 | latest & ~0x43) - 1;
        int mixedMod = mixed % 128;
        stepState = mixedMod;
        int mixedParity = mixed % 2;
        int shifted = (mixedMod | 0x65) << 1;
        int flipped = -(~mixedMod & 0x65 | mixedMod & ~0x65);
        int result = (shifted ^ flipped) + ((flipped & shifted) << 1);
        mixState = result % 128;
        int marker = result % 2 != 0 ? 77 : 16;
        disposeTemp: {
            try {
                if (marker != 77) {
                    tempBlock.dispose();
                    break disposeTemp;
                }
                tempBlock.dispose();
            } finally {
                tempBlock = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int current = mixState;
        int combined = (current ^ 0x5b) + ((current & 0x5b) << 1);
        int combinedMod = stepState = combined % 128;
        int combinedParity = combined % 2;
        int bumped = combinedMod + 97;
        mixState = bumped % 128;
        int bumpedParity = bumped % 2;
        try {
            auxBlock.dispose();
        } finally {
            auxBlock = null;
        }
        int last = mixState;
        int shared = last & 0x71;
        int total = ((last | 0x71) & ~shared) - ~-(-(shared << 1)) - 1;
        int totalMod = total % 128;
        stepState = totalMod;
        int totalParity = total % 2;
        int merged = BitMixer.sum(totalMod & 0x6a, totalMod | 0x6a, 0, -1);
        mixState = merged % 128;
        int mergedParity = merged % 2;
    }

    public void freeMain() {
        int state = mixState;
        int sum = (state ^ 0x21) + ((state & 0x21) << 1);
        stepState = sum % 128;
        int sumParity = sum % 2;
        try {
            primary.dispose();
        } finally {
            primary = null;
        }
        int step = stepState;
        int shifted = ((step | 0x35) << 1) - (step ^ 0x35);
        mixState = shifted % 128;
        int shiftedParity = shifted % 2;
        int flipped = step & ~0x39 | ~step & 0x39;
        int twice = -(-((step & 0x39) << 1));
        int combined = ((flipped | twice) << 1) - (twice ^ flipped);
        mixState = combined % 128;
        int combinedParity = combined % 2;
        try {
            secondary.dispose();
        } finally {
            secondary = null;
        }
        int current = stepState;
        int total = ((current ^ 0x35 | current & 0x35) << 1) - ~-(~current & 0x35 | current & ~0x35) - 1;
        mixState = total % 128;
        int totalParity = total % 2;
        try {
            ptrBlock.dispose();
        } finally {
            ptrBlock = null;
        }
        int latest = mixState;
        int exclusive = latest ^ 0x13;
        int doubled = (latest & 0x13 | exclusive) << 1;
        int negated = -exclusive;
        int result = ((doubled | negated) << 1) - (negated ^ doubled);
        stepState = result % 128;
        int resultParity = result % 2;
        int blended = BitMixer.blend((latest | 0x20) << 1, latest ^ 0x20, 0, -1);
        stepState = blended % 128;
        int blendedParity = blended % 2;
    }

    public int readInt() {
        try {
            int state = mixState;
            int shared = state & 0x1f;
            int merged = -(-(state ^ 0x1f | shared));
            int sum = ((shared | merged) << 1) - (shared ^ merged);
            stepState = sum % 128;
            if ((sum % 2 == 0 ? 10 : 78) == 78) {
                if ((ptrBlock != null ? 67 : 45) == 67) {
                    int total = (state & 0x1b) + (state | 0x1b);
                    stepState = total % 128;
                    int totalParity = total % 2;
                    if (auxBlock != null) {
                        int flipped = state ^ 7;
                        int twice = (state & 7) << 1;
                        int combined = ((flipped | twice) << 1) - (flipped ^ twice);
                        stepState = combined % 128;
                        int combinedParity = combined % 2;
                        int low = state & 7;
                        int added = low - ~-(-(state ^ 7 | low)) - 1;
                        int addedMod = added % 128;
                        stepState = addedMod;
                        int addedParity = added % 2;
                        NativeBlock oldInt = intBlock;
                        if ((oldInt != null ? 1 : 0) != 0) {
                            addedMod += 62;
                            int decremented = (addedMod & ~0) + (addedMod | 0xffffffff);
                            mixState = decremented % 128;
                            int decParity = decremented % 2;
                            try {
                                oldInt.dispose();
                            } finally {
                                intBlock = null;
                            }
                            int next = mixState + 19;
                            stepState = next % 128;
                            int nextParity = next % 2;
                        }
                        int intSize;
                        int extra;
                        intBlock = new NativeBlock((((intSize = Native.getNativeSize(int.class) * 1) | (extra = -~size)) << 1)
                                - (intSize ^ extra) - 1);
                        NativeBlock oldScratch = scratchBlock;
                        if ((oldScratch != null ? 52 : 69) != 69) {
                            int mixed = IntMath.combine(mixState, 76, 0, 1);
                            stepState = mixed % 128;
                            int mixedParity = mixed % 2;
                            try {
                                oldScratch.dispose();
                            } finally {
                                scratchBlock = null;
                            }
                            int latest = mixState;
                            int both = (latest & 0x66) + (latest | 0x66);
                            int reduced = (both & ~0) + (both | 0xffffffff);
                            stepState = reduced % 128;
                            int reducedParity = reduced % 2;
                        }
                        Class longType;
                        NativeBlock pointerHolder = scratchBlock = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
                        NativeBlock intData = intBlock;
                        long intAddress;
                        try {
                            Object[] args = {intData};
                            intAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long address = intAddress + intOffset;
                        Object target;
                        try {
                            Object[] args = {address};
                            target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = target;
                            args[0] = 0L;
                            NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(pointerHolder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        NativeBlock oldTail = tailBlock;
                        if ((oldTail != null ? 35 : 15) != 15) {
                            int step = stepState;
                            int common = step & 0x25;
                            int result = common + (step ^ 0x25 | common);
                            mixState = result % 128;
                            int resultParity = result % 2;
                            try {
                                oldTail.dispose();
                            } finally {
                                tailBlock = null;
                            }
                            int bumped = mixState + 88 - 1;
                            stepState = bumped % 128;
                            int bumpedParity = bumped % 2;
                        }
                        NativeBlock holder = scratchBlock;
                        long holderAddress;
                        try {
                            Object[] args = {holder};
                            holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        NativeBlock tail = tailBlock = stampBlock(holderAddress);
                        IdpSharedBinding27.instance._SaaYqhc2kv5eQS5C6CPqAxB81rX9MetuzFtbqP5JNFt(tail, ptrBlock, auxBlock);
                        NativeBlock source = intBlock;
                        long offset = intOffset;
                        int intValue;
                        try {
                            Object[] args = {offset};
                            intValue = (Integer) NativeBlock.class.getMethod("getInt", longType).invoke(source, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int next = mixState + 79;
                        stepState = next % 128;
                        if ((next % 2 == 0 ? 86 : 94) == 94) {
                            return intValue;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                throw new IOException(decodeText(false,
                        "",
                        new int[]{}).intern());
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private NativeBlock maskedBlock(long value) {
        try {
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            long masked = value ^ 0x16158665L;
            int zero;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                Long offset = 0L;
                zero = 0;
                args[0] = offset;
                NativeBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state = mixState;
            int flipped = state & ~0x65 | ~state & 0x65;
            int twice = -(-((state & 0x65) << 1));
            int sum = (flipped & twice) + (twice | flipped);
            stepState = sum % 128;
            if ((sum % 2 != 0 ? 1 : zero) == 1) {
                return block;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeString(String s, Charset charset) {
        try {
            int state = mixState;
            int sum = (state & 0x77) + (state | 0x77);
            stepState = sum % 128;
            int sumParity = sum % 2;
            byte[] bytes = s.getBytes(charset);
            int length = bytes.length;
            // room for the bytes plus a terminating zero
            setIndex(((length | 1) << 1) - (length ^ 1));
            NativeBlock target = bytesBlock;
            int offset = dataOffset;
            long start = (offset & 0) + (offset | 0);
            int count = bytes.length;
            Class longType;
            try {
                Object[] args = new Object[4];
                args[3] = count;
                args[2] = 0;
                args[1] = bytes;
                args[0] = start;
                Class<NativeBlock> blockType = NativeBlock.class;
                Class[] types = new Class[4];
                longType = types[0] = long.class;
                types[1] = byte[].class;
                types[3] = types[2] = int.class;
                blockType.getMethod("write", types).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBlock terminated = bytesBlock;
            int total = bytes.length;
            int afterOffset = -~dataOffset;
            int end = (total ^ afterOffset) + ((total & afterOffset) << 1);
            long endOffset = ((end | 0xffffffff) << 1) - ~end;
            try {
                Object[] args = new Object[2];
                args[1] = (byte) 0;
                args[0] = endOffset;
                NativeBlock.class.getMethod("setByte", longType, byte.class).invoke(terminated, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int step = stepState;
            int doubled = (step ^ 0x41 | step & 0x41) << 1;
            int negated = -(~step & 0x41 | step & ~0x41);
            int result = ((doubled | negated) << 1) - (negated ^ doubled);
            mixState = result % 128;
            int resultParity = result % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private NativeBlock stampBlock(long value) {
        try {
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            long stamped = value ^ 0x484d713aL;
            try {
                Object[] args = new Object[2];
                args[1] = stamped;
                args[0] = 0L;
                NativeBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = mixState + 18 - 1;
            stepState = next % 128;
            if ((next % 2 == 0 ? 93 : 15) != 15) {
                try {
                    int trap = 45 / 0;
                    return block;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return block;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Pointer getPointer() {
        try {
            int step = stepState;
            int mixed = IntMath.combine(step ^ 0x42, (step & 0x42) << 1, 0, 1);
            int mixedMod = mixed % 128;
            mixState = mixedMod;
            int mixedParity = mixed % 2;
            if ((primary == null ? 50 : 12) == 50) {
                int sum = (mixedMod & 0x50) + (mixedMod | 0x50);
                int decremented = (sum & ~0) + (sum | 0xffffffff);
                stepState = decremented % 128;
                int decParity = decremented % 2;
                allocate();
                int latest = stepState;
                int shared = latest & 0x47;
                int merged = -(-(latest | 0x47));
                int total = ((shared | merged) << 1) - (merged ^ shared);
                mixState = total % 128;
                int totalParity = total % 2;
            }
            NativeBlock block = primary;
            int offsetValue = -(-baseOffset);
            long offset = (offsetValue & 0) + (offsetValue | 0);
            Pointer pointer;
            try {
                Object[] args = {offset};
                pointer = (Pointer) NativeBlock.class.getMethod("getPointer", long.class).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int last = stepState;
            int either = last | 0x6b;
            int doubled = either << 1;
            int negated = -(~(last & 0x6b) & either);
            int result = ((doubled | negated) << 1) - (negated ^ doubled);
            mixState = result % 128;
            if ((result % 2 != 0 ? 31 : 62) != 31) {
                return pointer;
            }
            try {
                int trap = 12 / 0;
                return pointer;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void freeTemp() {
        int step = stepState;
        int sum = (step ^ 0x51) + ((step & 0x51) << 1);
        mixState = sum % 128;
        int sumParity = sum % 2;
        try {
            intBlock.dispose();
        } finally {
            intBlock = null;
        }
        int current = stepState;
        int shared = current & 0x3b;
        int exclusive = (current | 0x3b) & ~shared;
        int twice = shared << 1;
        int total = (exclusive ^ twice) + ((exclusive & twice) << 1);
        mixState = total % 128;
        int totalParity = total % 2;
        try {
            scratchBlock.dispose();
        } finally {
            scratchBlock = null;
        }
        int latest = stepState;
        int common = latest & 0x67;
        int rest = (latest | 0x67) & ~common;
        int doubled = common << 1;
        int combined = (rest ^ doubled) + ((rest & doubled) << 1);
        int combinedMod = combined % 128;
        mixState = combinedMod;
        int combinedParity = combined % 2;
        int low = combinedMod & 0x1b;
        int high = combinedMod | 0x1b;
        int merged = (low & high) + (high | low);
        stepState = merged % 128;
        int mergedParity = merged % 2;
        try {
            tailBlock.dispose();
        } finally {
            tailBlock = null;
        }
        int last = stepState;
        int added = (last & 0x51) + (last | 0x51);
        mixState = added % 128;
        int addedParity = added % 2;
        int masked = last & 0x3b;
        int either = last ^ 0x3b | masked;
        int result = ((masked | either) << 1) - (either ^ masked);
        mixState = result % 128;
        if ((result % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 9 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setIndex(int n) {
        try {
            int step = stepState;
            int doubled = (step ^ 0x5b | step & 0x5b) << 1;
            int negated = -(~step & 0x5b | step & ~0x5b);
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            mixState = sum % 128;
            if ((sum % 2 != 0 ? 1 : 0) != 1) {
                index = n;
                NativeBlock oldBytes = bytesBlock;
                if ((oldBytes != null ? 1 : 0) != 0) {
                    try {
                        oldBytes.dispose();
                    } finally {
                        bytesBlock = null;
                    }
                    int state = mixState;
                    int added = (state ^ 0x5e) + ((state & 0x5e) << 1);
                    int decremented = (added & ~0) + (added | 0xffffffff);
                    stepState = decremented % 128;
                    int decParity = decremented % 2;
                }
                int byteCount;
                int extra;
                int partial;
                int carry;
                bytesBlock = new NativeBlock(((partial = (byteCount = Native.getNativeSize(byte.class) * n) ^ (extra = -(-capacity)))
                        & (carry = (extra & byteCount) << 1)) + (carry | partial));
                NativeBlock oldTemp = tempBlock;
                if ((oldTemp != null ? 69 : 3) != 3) {
                    int current = stepState;
                    int total = (current & 0x3f) + (current | 0x3f);
                    mixState = total % 128;
                    int totalParity = total % 2;
                    try {
                        oldTemp.dispose();
                    } finally {
                        tempBlock = null;
                    }
                    int state = mixState;
                    int merged = (state & 0x21) + (state | 0x21);
                    stepState = merged % 128;
                    int mergedParity = merged % 2;
                }
                Class<Long> longType;
                NativeBlock pointerHolder = tempBlock = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
                NativeBlock data = bytesBlock;
                long dataAddress;
                try {
                    Object[] args = {data};
                    dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long address = dataAddress + dataOffset;
                Object target;
                try {
                    Object[] args = {address};
                    target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = target;
                    args[0] = 0L;
                    NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(pointerHolder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                NativeBlock oldAux = auxBlock;
                if ((oldAux != null ? 0 : 1) != 1) {
                    int current = stepState;
                    int shared = current & 7;
                    int total = ((current ^ 7 | shared) << 1) - ((current | 7) & ~shared);
                    mixState = total % 128;
                    int totalParity = total % 2;
                    try {
                        oldAux.dispose();
                    } finally {
                        auxBlock = null;
                    }
                    int latest = stepState;
                    int either = latest | 0x7b;
                    int widened = either << 1;
                    int inverted = -(~(latest & 0x7b) & either);
                    int result = (widened & inverted) + (inverted | widened);
                    mixState = result % 128;
                    int resultParity = result % 2;
                }
                NativeBlock holder = tempBlock;
                long holderAddress;
                try {
                    Object[] args = {holder};
                    holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                auxBlock = maskedBlock(holderAddress);
                int last = stepState;
                int low = last & 5;
                int result = ((last ^ 5 | low) << 1) - ~-((last | 5) & ~low) - 1;
                mixState = result % 128;
                int resultParity = result % 2;
                return;
            }
            index = n;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeText(String s) {
        int state = mixState;
        int shared = state & 0x65;
        int merged = -(-(state ^ 0x65 | shared));
        int sum = (shared & merged) + (merged | shared);
        stepState = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            writeString(s, Charset.defaultCharset());
        } else {
            writeString(s, Charset.defaultCharset());
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = stepState;
        int low = step & 0x5f;
        int either = step ^ 0x5f | low;
        int total = (low & either) + (either | low);
        mixState = total % 128;
        if ((total % 2 != 0 ? 48 : 50) != 48) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initTable() {
        charTable = new char[]{};
    }

    @Override
    public void finalize() {
        int next = mixState + 11 - 1;
        int decremented = (next & ~0) + (next | 0xffffffff);
        stepState = decremented % 128;
        int decParity = decremented % 2;
        releaseAll();
        int step = stepState;
        int sum = (step & 0x7c) + (step | 0x7c);
        int adjusted = ~sum + ((sum & ~0) << 1);
        mixState = adjusted % 128;
        int adjustedParity = adjusted % 2;
    }

    public void releaseAll() {
        int next = mixState + 2 - 1;
        stepState = next % 128;
        int marker = next % 2 == 0 ? 39 : 31;
        freeMain();
        freeBlocks();
        freeTemp();
        if (marker == 31) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class NativeBlock extends Memory {
        private static int salt;
        private static byte[] keyTable = null;
        private static int disposeFlag;
        private static int readyFlag;

        static {
            initTable();
            disposeFlag = 0;
            readyFlag = 1;
        }

        public NativeBlock(long length) {
            super(length);
        }

        private static void initTable() {
            keyTable = new byte[]{};
            salt = 23;
        }

        private static String decodeKey(int count, short offset, byte seed) {
            int pos = 3 - offset * 4;
            int value = seed * 4 + 104;
            int length = count * 2 + 8;
            byte[] table = keyTable;
            byte[] out = new byte[length];
            int written;
            if (table == null) {
                written = 0;
                value = value + -length + 3;
            } else {
                written = 0;
            }
            while (true) {
                pos++;
                out[written] = (byte) value;
                if (++written == length) {
                    return new String(out, 0);
                }
                value = value + -table[pos] + 3;
            }
        }

        @Override
        public void dispose() {
            try {
                int flag = disposeFlag;
                int shared = flag & 0x31;
                int merged = -(-(flag ^ 0x31 | shared));
                int sum = ((shared | merged) << 1) - (merged ^ shared);
                readyFlag = sum % 128;
                int sumParity = sum % 2;
                super.dispose();
                int ready = readyFlag;
                int total = (ready & ~0x73 | ~ready & 0x73) + ((ready & 0x73) << 1);
                disposeFlag = total % 128;
                if ((total % 2 != 0 ? 45 : 96) != 45) {
                    return;
                }
                try {
                    Class<Object> objectType = Object.class;
                    byte seed = (byte) 0;
                    byte offset = (byte) seed;
                    ((Integer) objectType.getMethod(decodeKey(seed, offset, (byte) offset), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                    return;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyRethrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
