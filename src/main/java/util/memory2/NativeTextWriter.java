/*
 * Copies a string into native memory through JNA, links a chain of native pointers to it, and
 * later passes that chain, along with a second result chain, to a native function. The result is
 * whether one byte of the result buffer ends up non-zero. write and allocate fill headBuffer with
 * the zero-terminated text at offset pointerOffsetA, point tailBuffer at that text, and store
 * tailBuffer's address, rewritten byte by byte, in scratchBuffer. open needs scratchBuffer, builds
 * inputBuffer, outputBuffer and cursorBuffer the same way, makes the native call and reads one
 * byte of inputBuffer. close frees the first three blocks, closeResources the last three, and
 * releaseAll and finalize both. The static counters stateA and stateB are shared by all instances
 * and change as methods run.
 */
package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import unnamed.BitMath;
import unnamed.BitUtil;
import unnamed.IntMath;
import util.crypto.xtea.ArrayMixer;

/**
 * Each instance owns up to six native blocks. Code that replaces or frees a block sets its field
 * to null in a finally block, so a dispose that throws never leaves a disposed block reachable.
 */
public class NativeTextWriter {

    /**
     * Holds the size given to the most recent allocate call, before blockFactor is added.
     */
    private int lastSize = 0;

    /**
     * Holds the encoded text starting at pointerOffsetA, then one zero byte. Its size is the
     * requested size plus blockFactor.
     */
    private NativeBlock headBuffer = null;

    // Rolling counters updated throughout; their parity selects the branch taken.
    private static int stateA = 1;

    /**
     * One native long that holds a Pointer to headBuffer's address plus pointerOffsetA, which is
     * where the text begins.
     */
    private NativeBlock tailBuffer = null;

    /**
     * Paired with stateA. Each update stores an expression's remainder mod 128, and the parity of
     * that expression picks a branch.
     */
    private static int stateB;

    /**
     * Holds tailBuffer's address after allocateBlock has rewritten it. open throws IOException
     * while this is still null, so allocate or write must run first.
     */
    private NativeBlock scratchBuffer = null;
    /**
     * Result area of 1 + pointerOffsetB bytes. After the native call, open reads the byte at
     * pointerOffsetC.
     */
    private NativeBlock inputBuffer = null;

    /**
     * decodeString XORs this and baseIndex into every decoded char. initDefaults sets both to
     * zero.
     */
    private static long baseOffset;
    private static int baseIndex;

    /**
     * Offset in headBuffer where the text bytes start. It is also added to headBuffer's address
     * when tailBuffer is filled.
     */
    private static int pointerOffsetA;
    /**
     * A further constant that decodeString XORs into each output char.
     */
    private static char markerChar;
    /**
     * Extra bytes added to the one-byte base size of inputBuffer.
     */
    private static int pointerOffsetB;
    /**
     * Offset in inputBuffer that outputBuffer points at and that open reads after the native call.
     */
    private static int pointerOffsetC;
    /**
     * Extra bytes added to headBuffer. At 117 against a start offset of 104, L text bytes plus the
     * terminator need 104 + L + 1 bytes. The block holds L + 1 + 117, which leaves 12 bytes to
     * spare.
     */
    private static int blockFactor;

    /**
     * One native long that holds a Pointer to inputBuffer's address plus pointerOffsetC.
     */
    private NativeBlock outputBuffer = null;

    /**
     * One native long that holds outputBuffer's address XORed with a fixed constant. It is handed
     * to the native call together with scratchBuffer.
     */
    private NativeBlock cursorBuffer = null;

    /**
     * Decoded once in the static initializer and never reassigned in the code shown.
     */
    public static String errorText;

    static {
        // Must run before decodeString, which reads markerChar, baseOffset and baseIndex.
        initDefaults();
        errorText = new String(decodeString(1224986264, "", '\0',
                "",
                "\0\0\0\0").intern());
        // Assigned after errorText, which is harmless because decodeString reads none of these
        // four fields.
        blockFactor = 117;
        pointerOffsetA = 104;
        pointerOffsetB = 131;
        pointerOffsetC = 82;
        // Because high is seed | 0xf and low is a subset of it, low & high equals seed & 0xf. The
        // sum (seed & 0xf) + (seed | 0xf) is then seed + 15.
        int seed = stateA;
        int low = seed & 0xf;
        int high = -(-(seed | 0xf));
        int next = (low & high) + (high | low);
        stateB = next % 128;
        int parity = next % 2;
    }

    /**
     * Encodes the text with the platform default charset and hands it to write. Both parity
     * branches make the same write call.
     */
    public void writeText(String data) {
        // Advances the shared counter by 19 before the parity test.
        int next = stateB + 20 - 1;
        stateA = next % 128;
        if ((next % 2 == 0 ? 17 : 10) == 10) {
            write(data, Charset.defaultCharset());
            int seed = stateB;
            int low = seed & 0x4d;
            int high = seed ^ 0x4d | low;
            // The XOR plus shifted AND is an add with carry. It yields (seed & 0x4d) + (seed |
            // 0x4d), which is seed + 0x4d.
            int next2 = (low ^ high) + ((high & low) << 1);
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 25 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        write(data, Charset.defaultCharset());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resizes the native blocks to fit the encoded bytes plus one, copies the bytes to headBuffer
     * at pointerOffsetA and writes a zero byte right after them. An empty string still gets the
     * terminator at offset 104. A null text fails in getBytes with a NullPointerException.
     */
    public void write(String text, Charset charset) {
        try {
            int seed = stateB;
            int low = seed & 3;
            int next = low + (seed ^ 3 | low);
            stateA = next % 128;
            int parity = next % 2;
            byte[] raw = text.getBytes(charset);
            int length = raw.length;
            int withOne = length | 1;
            int doubled = withOne << 1;
            int negated = -(~(length & 1) & withOne);
            // length + 1 leaves room for the terminating zero byte
            allocate((doubled ^ negated) + ((negated & doubled) << 1));
            NativeBlock head = headBuffer;
            // flipped equals offset and carry is zero, so position is just pointerOffsetA, which
            // is 104.
            int offset = -(-pointerOffsetA);
            int flipped = ~offset & 0 | offset & ~0;
            int carry = -(-((offset & 0) << 1));
            long position = (flipped & carry) + (carry | flipped);
            int rawLength = raw.length;
            Class longType;
            // Calls Memory.write(long, byte[], int, int) by reflection to copy every byte of raw
            // to headBuffer at position.
            try {
                Object[] args = new Object[4];
                args[3] = rawLength;
                args[2] = 0;
                args[1] = raw;
                args[0] = position;
                Class<NativeBlock> blockType = NativeBlock.class;
                Class[] types = new Class[4];
                longType = types[0] = long.class;
                types[1] = byte[].class;
                types[3] = types[2] = int.class;
                blockType.getMethod("write", types).invoke(head, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBlock head2 = headBuffer;
            int length2 = raw.length;
            // negOffset works out to pointerOffsetA + 1, so end is length + pointerOffsetA. For
            // "hi" the zero byte goes to offset 106.
            int offset2 = -(-pointerOffsetA);
            int negOffset = -((offset2 | 0xffffffff) & ~(offset2 & ~0));
            long end = ((length2 | negOffset) << 1) - (length2 ^ negOffset) - 1;
            try {
                Object[] args = new Object[2];
                args[1] = (byte) 0;
                args[0] = end;
                // Writes the terminating zero right after the last text byte, so native code can
                // find the end of the string.
                NativeBlock.class.getMethod("setByte", longType, byte.class).invoke(head2, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int seed2 = stateA;
            int flipped2 = seed2 ^ 0x79;
            int carry2 = -(-((seed2 & 0x79) << 1));
            int next2 = (flipped2 ^ carry2) + ((carry2 & flipped2) << 1);
            stateB = next2 % 128;
            int parity2 = next2 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Frees any previous headBuffer, tailBuffer and scratchBuffer, then builds new ones.
     * headBuffer gets size bytes plus blockFactor, tailBuffer points into it, and scratchBuffer
     * holds tailBuffer's address rewritten by allocateBlock. The rebuild follows that order
     * because each step needs the address of the block before it.
     */
    public void allocate(int size) {
        try {
            int seed = stateB;
            int low = seed & 0x1f;
            int doubled = (seed ^ 0x1f | low) << 1;
            int negated = -(~low & (seed | 0x1f));
            int next = (doubled & negated) + (doubled | negated);
            stateA = next % 128;
            int parity = next % 2;
            lastSize = size;
            // The old head block is disposed before a new one is made, so native memory from the
            // last call is not held while the new block is allocated.
            NativeBlock oldHead = headBuffer;
            if ((oldHead != null ? 1 : 0) == 1) {
                seed += 76;
                int next2 = seed - 1;
                stateA = next2 % 128;
                int branch = next2 % 2 == 0 ? 20 : 15;
                released: {
                    trapped: {
                        try {
                            if (branch != 15) {
                                oldHead.dispose();
                                break trapped;
                            }
                            oldHead.dispose();
                        } finally {
                            // Clears the field even when dispose throws, so a failed release never
                            // leaves a freed block in place.
                            headBuffer = null;
                        }
                        break released;
                    }
                    try {
                        int trap = 9 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next3 = stateB + 22 - 1;
                stateA = next3 % 128;
                int parity3 = next3 % 2;
            }
            int byteSize;
            int padding;
            int both;
            int either;
            // For a and b, (((a & b) | (a | b)) << 1) - ((a | b) ^ (a & b)) equals a + b. The
            // block is therefore size + blockFactor bytes, and allocate(3) gives 120.
            headBuffer = new NativeBlock((((both = (byteSize = Native.getNativeSize(byte.class) * size) & (padding = -(-blockFactor))) | (either = -(-(padding | byteSize))))
                    << 1) - (either ^ both));
            NativeBlock oldTail = tailBuffer;
            if ((oldTail != null ? 1 : 0) != 0) {
                int seed4 = stateB;
                int flipped = seed4 ^ 0x2f;
                int doubled4 = (seed4 & 0x2f | flipped) << 1;
                int negated4 = -flipped;
                int next4 = (doubled4 & negated4) + (doubled4 | negated4);
                stateA = next4 % 128;
                int branch4 = next4 % 2 == 0 ? 9 : 34;
                tailReleased: {
                    tailTrapped: {
                        try {
                            if (branch4 != 34) {
                                oldTail.dispose();
                                break tailTrapped;
                            }
                            oldTail.dispose();
                        } finally {
                            tailBuffer = null;
                        }
                        break tailReleased;
                    }
                    try {
                        int trap = 65 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int seed5 = stateA;
                int low5 = seed5 & 7;
                int doubled5 = (seed5 ^ 7 | low5) << 1;
                int negated5 = -((seed5 | 7) & ~low5);
                int next5 = ((doubled5 | negated5) << 1) - (negated5 ^ doubled5);
                stateB = next5 % 128;
                int parity5 = next5 % 2;
            }
            Class<Long> longType;
            // One native long, sized by Native.getNativeSize(long.class), to hold the pointer to
            // the text.
            NativeBlock newTail = tailBuffer = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            NativeBlock head = headBuffer;
            long headAddress;
            // Pointer.nativeValue returns the raw address behind a JNA Pointer, here the start of
            // headBuffer.
            try {
                Object[] args = {head};
                headAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Address of the first text byte inside headBuffer.
            long target = headAddress + pointerOffsetA;
            Object targetPointer;
            try {
                Object[] args = {target};
                // Wraps the raw address in a new JNA Pointer so setPointer can store it.
                targetPointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[2];
                args[1] = targetPointer;
                args[0] = 0L;
                // Stores the text pointer at offset 0 of the new tailBuffer.
                NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(newTail, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The scratch block holds the address of the old tailBuffer, which has just been
            // replaced, so it is released before being rebuilt.
            NativeBlock oldScratch = scratchBuffer;
            if ((oldScratch != null ? 1 : 0) == 1) {
                int seed6 = stateA;
                int low6 = seed6 & 0x6b;
                int next6 = ((seed6 | 0x6b) & ~low6) + (low6 << 1);
                stateB = next6 % 128;
                int parity6 = next6 % 2;
                try {
                    oldScratch.dispose();
                } finally {
                    scratchBuffer = null;
                }
                int seed7 = stateB;
                int next7 = (seed7 & ~0x27 | ~seed7 & 0x27) + ((seed7 & 0x27) << 1);
                stateA = next7 % 128;
                int parity7 = next7 % 2;
            }
            NativeBlock tail = tailBuffer;
            long tailAddress;
            try {
                Object[] args = {tail};
                tailAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Must come after tailBuffer is rebuilt, because it captures that block's current
            // address.
            scratchBuffer = allocateBlock(tailAddress);
            int seed8 = stateB;
            int next8 = (seed8 & 0x49) + (seed8 | 0x49);
            stateA = next8 % 128;
            int parity8 = next8 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the values decodeString XORs into its output. Both numeric fields become zero, so only
     * markerChar changes the result.
     */
    public static void initDefaults() {
        markerChar = '\u484e';
        baseOffset = 0L;
        baseIndex = 0;
    }

    /**
     * Builds a string of the same length as data1. It seeds a working copy of the stateText chars
     * with initialA and a copy of the secondaryData chars with seed. Then, for each position, it
     * runs ArrayMixer.mix and XORs the data char with one working char and the static constants.
     */
    private static String decodeString(int seed, String stateText, char initialA, String data1, String secondaryData) {
        Object keySource = secondaryData;
        Object dataSource = data1;
        Object stateSource = stateText;
        if (secondaryData != null) {
            int next = stateA + 75;
            stateB = next % 128;
            if ((next % 2 != 0 ? 11 : 48) != 48) {
                secondaryData.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            keySource = secondaryData.toCharArray();
        }
        char[] key1 = (char[]) keySource;
        if ((data1 != null ? 80 : 97) == 80) {
            int next = stateB + 91;
            stateA = next % 128;
            int parity = next % 2;
            dataSource = data1.toCharArray();
            int next2 = stateB + 101;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
        }
        char[] key2 = (char[]) dataSource;
        if (stateText != null) {
            stateSource = stateText.toCharArray();
            int next = stateB + 7;
            stateA = next % 128;
            int parity = next % 2;
        }
        // Working copies are taken so that the seeding steps and ArrayMixer.mix never change the
        // arrays built from the arguments.
        char[] keys = (char[]) ((char[]) stateSource).clone();
        char[] keyStream = (char[]) key1.clone();
        int p = 0;
        // Precondition: stateText must have at least one char here, and at least four once the
        // loop reads keys[(p + 3) % 4].
        keys[0] = (char) (initialA ^ keys[0]);
        // secondaryData must supply at least three chars for this seed step.
        keyStream[2] += (char) seed;
        int length = key2.length;
        char[] result = new char[length];
        int next = stateA + 7;
        stateB = next % 128;
        int parity = next % 2;
        for (; (p < length ? 1 : 63) != 63; p++) {
            ArrayMixer.mix(keys, keyStream, p);
            // For position p the key char used is keys[(p + 3) % 4]. Position 0 uses keys[3] and
            // position 1 uses keys[0], so the four state chars are used in turn.
            result[p] = (char) (int) (key2[p] ^ keys[(p + 3) % 4] ^ baseOffset ^ baseIndex ^ markerChar);
        }
        return new String(result);
    }

    /**
     * Releases all six native blocks when the garbage collector finalizes the writer.
     */
    @Override
    public void finalize() {
        int seed = stateB;
        int next = (seed ^ 0x73) + ((seed & 0x73) << 1);
        stateA = next % 128;
        int even = next % 2 == 0 ? 1 : 0;
        // Called before the parity test, so every block is released whichever branch follows.
        releaseAll();
        if (even != 1) {
            int seed2 = stateA;
            int next2 = (seed2 & 0x33) + (seed2 | 0x33);
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 84 / 0;
                return;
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

    /**
     * Frees the text-side blocks with close and then the result-side blocks with closeResources.
     * Both leave every field null, so calling this again only disposes nothing.
     */
    public void releaseAll() {
        int seed = stateA;
        int next = ((seed ^ 0x1f | seed & 0x1f) << 1) - (~seed & 0x1f | seed & ~0x1f);
        stateB = next % 128;
        int parity = next % 2;
        close();
        closeResources();
        int next2 = stateA + 4 - 1;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * A JNA Memory block. It is an inner class, so each instance needs an enclosing writer, which
     * is why every allocation runs in an instance method.
     */
    public class NativeBlock extends Memory {
        private static int stepA;
        private static int stepB;

        /**
         * Allocates bytes of native memory through Memory.
         */
        public NativeBlock(long bytes) {
            super(bytes);
        }

        /**
         * Frees the native memory through Memory.dispose first. Later steps depend on the parity
         * of the stepA and stepB counters.
         */
        @Override
        public void dispose() {
            try {
                int seed = stepA;
                int one = 1;
                int doubled = (seed ^ 0x7b | seed & 0x7b) << 1;
                int negated = -(~seed & 0x7b | seed & ~0x7b);
                int next = (doubled & negated) + (negated | doubled);
                stepB = next % 128;
                int branch = next % 2 == 0 ? 88 : 79;
                super.dispose();
                if (branch != 79) {
                    byte classIdx = (byte) 0;
                    byte genIdx = (byte) classIdx;
                    byte methodIdx = (byte) genIdx;
                    try {
                        ((Integer) Object.class.getMethod(decodeLookupName(classIdx, genIdx, methodIdx), null).invoke(null, null)).intValue();
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                }
                int next2 = stepA + 85;
                stepB = next2 % 128;
                if ((next2 % 2 != 0 ? 0 : one) != 0) {
                    byte classIdx = (byte) 0;
                    byte genIdx = (byte) classIdx;
                    byte methodIdx = (byte) genIdx;
                    try {
                        ((Integer) Object.class.getMethod(decodeLookupName(classIdx, genIdx, methodIdx), null).invoke(null, null)).intValue();
                        return;
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Fills a byte array of length 8 - 3 * lengthSeed. It starts from a value based on
         * valueSeed and steps each next byte by the table entry at a running index, minus that
         * entry and plus 3. It then builds a String from the bytes.
         */
        private static String decodeLookupName(int startSeed, int valueSeed, int lengthSeed) {
            byte[] table = lookupTable;
            int value = valueSeed * 4 + 104;
            int length = 8 - lengthSeed * 3;
            int index = 3 - startSeed * 4;
            byte[] decodedBytes = new byte[length];
            int last = length - 1;
            int pos;
            // A null table makes the first value depend on last and index instead of valueSeed.
            if (table == null) {
                value = last + -index + 3;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                index++;
                decodedBytes[pos] = (byte) value;
                if (pos == last) {
                    // The hibyte constructor of String puts zero in the high byte, so each char
                    // equals its unsigned byte.
                    return new String(decodedBytes, 0);
                }
                pos++;
                value = value + -table[index] + 3;
            }
        }

        /**
         * Sets the table and seed used by decodeLookupName.
         */
        private static void initLookup() {
            lookupTable = new byte[]{};
            lookupSeed = 220;
        }


        private static byte[] lookupTable = null;
        private static int lookupSeed;

        static {
            // The static block comes after the lookupTable = null initializer, so the value set by
            // initLookup is the one that stays.
            initLookup();
            stepA = 0;
            stepB = 1;
        }

        /**
         * Lets dispose pass on checked exceptions, which Memory.dispose does not declare.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Disposes headBuffer, tailBuffer and scratchBuffer in that order, nulling each in a finally
     * block. Fields that are already null are skipped, so calling it twice is harmless.
     */
    public void close() {
        int seed = stateA;
        int low = seed & 0x77;
        int next = ((seed ^ 0x77 | low) << 1) - ((seed | 0x77) & ~low);
        stateB = next % 128;
        int parity = next % 2;
        try {
            if (headBuffer != null) headBuffer.dispose();
        } finally {
            headBuffer = null;
        }
        int seed2 = stateA;
        // Only the counters depend on IntMath.combine. No block is touched by this value.
        int combined = IntMath.combine(seed2 & 0x1c, seed2 | 0x1c, 0, 1);
        stateB = combined % 128;
        int parity2 = combined % 2;
        int doubled = (seed2 | 0x21) << 1;
        int negated = -(~seed2 & 0x21 | seed2 & ~0x21);
        int next2 = (doubled ^ negated) + ((negated & doubled) << 1);
        stateB = next2 % 128;
        int odd = next2 % 2 != 0 ? 1 : 0;
        tail: {
            try {
                if (odd != 1) {
                    if (tailBuffer != null) tailBuffer.dispose();
                    break tail;
                }
                if (tailBuffer != null) tailBuffer.dispose();
            } finally {
                tailBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int seed3 = stateA;
        int next3 = (seed3 ^ 0xd) + ((seed3 & 0xd) << 1);
        stateB = next3 % 128;
        int branch = next3 % 2 != 0 ? 43 : 5;
        scratch: {
            try {
                if (branch == 5) {
                    if (scratchBuffer != null) scratchBuffer.dispose();
                    break scratch;
                }
                if (scratchBuffer != null) scratchBuffer.dispose();
            } finally {
                scratchBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int seed4 = stateB;
        int flipped = seed4 ^ 0x6f;
        int next4 = ((seed4 & 0x6f | flipped) << 1) - flipped;
        int current = next4 % 128;
        stateA = current;
        int parity4 = next4 % 2;
        int low5 = current & 0x59;
        int high5 = current ^ 0x59 | low5;
        int next5 = (low5 ^ high5) + ((low5 & high5) << 1);
        stateB = next5 % 128;
        int parity5 = next5 % 2;
    }

    /**
     * Returns a new one-long block that holds pointerValue XORed with a fixed constant. open uses
     * it to store outputBuffer's address.
     */
    private NativeBlock allocateMaskedBlock(long pointerValue) {
        try {
            int one = 1;
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            // XOR with the same constant undoes the change, so the stored value maps one-to-one to
            // the address.
            long scrambled = pointerValue ^ 0x5a9fc6b6L;
            try {
                Object[] args = new Object[2];
                args[1] = scrambled;
                args[0] = 0L;
                NativeBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int seed = stateB;
            int low = seed & 0x47;
            int high = -(-(seed | 0x47));
            int next = (low & high) + (high | low);
            stateA = next % 128;
            if ((next % 2 != 0 ? 0 : one) != 0) {
                try {
                    int trap = 69 / 0;
                    return block;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return block;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Disposes inputBuffer, outputBuffer and cursorBuffer in that order, nulling each in a finally
     * block. Null fields are skipped.
     */
    public void closeResources() {
        int seed = stateA;
        int low = seed & 7;
        int high = seed ^ 7 | low;
        int next = ((low | high) << 1) - (high ^ low);
        stateB = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        input: {
            try {
                if (odd != 1) {
                    if (inputBuffer != null) inputBuffer.dispose();
                    break input;
                }
                if (inputBuffer != null) inputBuffer.dispose();
            } finally {
                inputBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int seed2 = stateA;
        int low2 = seed2 & 0x45;
        int next2 = ((seed2 | 0x45) & ~low2) + (low2 << 1);
        stateB = next2 % 128;
        int odd2 = next2 % 2 != 0 ? 1 : 0;
        output: {
            try {
                if (odd2 != 1) {
                    if (outputBuffer != null) outputBuffer.dispose();
                    break output;
                }
                if (outputBuffer != null) outputBuffer.dispose();
            } finally {
                outputBuffer = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Like IntMath.combine above, BitMath.combine only affects the counters.
        int combined = BitMath.combine(stateA, 83, 1, 0, 1);
        stateB = combined % 128;
        int parity = combined % 2;
        try {
            if (cursorBuffer != null) cursorBuffer.dispose();
        } finally {
            cursorBuffer = null;
        }
        int seed3 = stateA;
        int sum = (seed3 & 0x3c) + (seed3 | 0x3c);
        int next3 = (sum & ~0) + (sum | 0xffffffff);
        int current = stateB = next3 % 128;
        int parity3 = next3 % 2;
        int next4 = current + 7;
        stateA = next4 % 128;
        if ((next4 % 2 == 0 ? 42 : 50) != 42) {
            return;
        }
        try {
            int trap = 34 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the result chain and makes the native call. It returns true when the byte at
     * pointerOffsetC in inputBuffer is non-zero afterwards, and false when it is zero. The chain
     * is a 132-byte input block, an output block that points into it, and a cursor block holding
     * the output address after XOR.
     */
    public boolean open() {
        try {
            int seed = stateA;
            int low = seed & 1;
            int high = -(-(seed ^ 1 | low));
            int next = (low ^ high) + ((high & low) << 1);
            int current = next % 128;
            stateB = current;
            int parity = next % 2;
            boolean intact = false;
            if ((parity != 0 ? 1 : 0) == 0) {
                // Without a prior allocate there is no text chain to pass, so open fails fast with
                // an IOException.
                if (scratchBuffer == null) {
                    throw new IOException(decodeString(0, "", '\0',
                            "",
                            "\0\0\0\0").intern());
                }
                int low2 = current & 0x49;
                int high2 = current ^ 0x49 | low2;
                int next2 = (low2 ^ high2) + ((high2 & low2) << 1);
                int current2 = next2 % 128;
                stateA = current2;
                int parity2 = next2 % 2;
                int low3 = current2 & 0x53;
                int high3 = current2 ^ 0x53 | low3;
                int next3 = (low3 & high3) + (low3 | high3);
                stateB = next3 % 128;
                int parity3 = next3 % 2;
                NativeBlock oldInput = inputBuffer;
                if ((oldInput != null ? 1 : 0) != 0) {
                    current2 += 34;
                    int next4 = current2 - 1;
                    stateB = next4 % 128;
                    int parity4 = next4 % 2;
                    try {
                        oldInput.dispose();
                    } finally {
                        inputBuffer = null;
                    }
                    int seed5 = stateA;
                    int low5 = seed5 & 0x19;
                    int rest5 = (seed5 | 0x19) & ~low5;
                    int doubled5 = low5 << 1;
                    int next5 = ((rest5 | doubled5) << 1) - (rest5 ^ doubled5);
                    stateB = next5 % 128;
                    int parity5 = next5 % 2;
                }
                int byteSize;
                int extra;
                int both;
                int either;
                // By the same add identity as in allocate, the size is 1 + pointerOffsetB, which
                // is 1 + 131 = 132 bytes.
                inputBuffer = new NativeBlock((((both = (byteSize = Native.getNativeSize(byte.class) * 1) & (extra = pointerOffsetB)) | (either = byteSize | extra))
                        << 1) - (either ^ both));
                NativeBlock oldOutput = outputBuffer;
                if ((oldOutput != null ? 0 : 1) != 1) {
                    int seed6 = stateA;
                    int next6 = ((seed6 | 7) << 1) - (seed6 ^ 7);
                    stateB = next6 % 128;
                    int parity6 = next6 % 2;
                    try {
                        oldOutput.dispose();
                    } finally {
                        outputBuffer = null;
                    }
                    int seed7 = stateA;
                    int flipped7 = seed7 ^ 3;
                    int doubled7 = (seed7 & 3 | flipped7) << 1;
                    int negated7 = -flipped7;
                    int next7 = (doubled7 ^ negated7) + ((doubled7 & negated7) << 1);
                    stateB = next7 % 128;
                    int parity7 = next7 % 2;
                }
                Class longType;
                // One native long that will hold the pointer into inputBuffer.
                NativeBlock newOutput = outputBuffer = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
                NativeBlock input = inputBuffer;
                long inputAddress;
                try {
                    Object[] args = {input};
                    inputAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Address of byte 82 of inputBuffer. That byte is read back after the native call.
                long target = inputAddress + pointerOffsetC;
                Object targetPointer;
                try {
                    Object[] args = {target};
                    targetPointer = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = targetPointer;
                    args[0] = 0L;
                    // Stores that address at offset 0 of outputBuffer.
                    NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(newOutput, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                NativeBlock oldCursor = cursorBuffer;
                if ((oldCursor != null ? 0 : 1) == 0) {
                    int seed8 = stateB;
                    int next8 = (seed8 & 0x2d) + (seed8 | 0x2d);
                    stateA = next8 % 128;
                    int parity8 = next8 % 2;
                    try {
                        oldCursor.dispose();
                    } finally {
                        cursorBuffer = null;
                    }
                    int seed9 = stateA;
                    int next9 = ((seed9 | 0x33) << 1) - (seed9 ^ 0x33);
                    stateB = next9 % 128;
                    int parity9 = next9 % 2;
                }
                NativeBlock output = outputBuffer;
                long outputAddress;
                try {
                    Object[] args = {output};
                    outputAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The cursor is built last because it captures the address of the outputBuffer
                // that was just made.
                NativeBlock cursor = cursorBuffer = allocateMaskedBlock(outputAddress);
                // Hands the masked result chain and the masked text chain to the native entry
                // point. Any native result must appear at inputBuffer offset pointerOffsetC for
                // the check below to see it.
                IdpLibraryF.INSTANCE._HekSnw3GYtWb3jCzbdYRmz(cursor, scratchBuffer);
                NativeBlock inputCheck = inputBuffer;
                long checkOffset = pointerOffsetC;
                int cleared;
                try {
                    Object[] args = {checkOffset};
                    // Reads the byte at pointerOffsetC. A value of zero sets cleared to 54 and a
                    // non-zero value sets it to 0.
                    cleared = ((Byte) NativeBlock.class.getMethod("getByte", longType).invoke(inputCheck, args)).byteValue() == 0 ? 54 : 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (cleared != 0) {
                    int seed10 = stateB;
                    int low10 = seed10 & 0x41;
                    int next10 = low10 + (seed10 ^ 0x41 | low10);
                    int current10 = next10 % 128;
                    stateA = current10;
                    int parity10 = next10 % 2;
                    int next11 = (current10 & 0x62) + (current10 | 0x62) - 1;
                    stateB = next11 % 128;
                    int parity11 = next11 % 2;
                } else {
                    int seed10 = stateA;
                    int low10 = seed10 & 0x1f;
                    int next10 = low10 - ~-(-(seed10 ^ 0x1f | low10)) - 1;
                    stateB = next10 % 128;
                    int parity10 = next10 % 2;
                    // Only a non-zero byte makes open report true.
                    intact = true;
                }
                int seed12 = stateA;
                int flipped12 = seed12 ^ 0x39;
                int next12 = ((seed12 & 0x39 | flipped12) << 1) - flipped12;
                stateB = next12 % 128;
                if ((next12 % 2 != 0 ? 91 : 4) != 91) {
                    return intact;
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
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }



    /**
     * Returns a new one-long block that stores pointerValue after a byte-wise rewrite. The value
     * is split into its bytes, lowest first. Each byte is XORed with the low byte of a rolling
     * mask, and the mask changes after every byte. The bytes are then joined back into a long and
     * stored at offset 0.
     */
    private NativeBlock allocateBlock(long pointerValue) {
        try {
            int one = 1;
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            // One array slot for each byte of a native long, which is eight.
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int seed = stateA;
            int next = ((seed | 0x17) << 1) - (seed ^ 0x17);
            stateB = next % 128;
            int parity = next % 2;
            int i = 0;
            // split the value into its bytes, lowest first
            while ((i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 45 : 36) != 36) {
                int loopSeed = stateA;
                int flipped = loopSeed ^ 0x7b;
                int loopNext = ((loopSeed & 0x7b | flipped) << 1) - ~-flipped - 1;
                stateB = loopNext % 128;
                if ((loopNext % 2 != 0 ? 64 : 70) != 64) {
                    int shift = i * 8;
                    // Extracts byte i. For pointerValue 0x1234 and i = 1 the shift is 8, so
                    // (0xFF00 & 0x1234) >> 8 gives 0x12.
                    bytes[i] = (byte) (int) ((255L << shift & pointerValue) >> shift);
                    // ((i & 1) << 1) + (i ^ 1) is an add with carry that gives i + 1.
                    i = ((i & 1) << 1) + (i ^ 1);
                    continue;
                }
                bytes[i] = (byte) (int) ((255L << (i >> 23) ^ pointerValue) >>> i % 112);
                int stepped = ((i ^ 0x97 | i & 0x97) << 1) - ~-(~i & 0x97 | i & ~0x97) - 1;
                int masked = stepped & ~0x4a;
                int widened = stepped | 0xffffffb5;
                i = (masked | widened) + (masked & widened);
            }
            int seed2 = stateA;
            int next2 = ((seed2 ^ 0x5f | seed2 & 0x5f) << 1) - (~seed2 & 0x5f | seed2 & ~0x5f);
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            int mask = 390627600;
            int j = 0;
            // xor each byte with a rolling mask
            while ((j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 49 : 7) != 7) {
                int loopSeed = stateB;
                int loopSum = ((loopSeed | 0x68) << 1) - (loopSeed ^ 0x68);
                int loopNext = ((loopSum | 0xffffffff) << 1) - ~loopSum;
                stateA = loopNext % 128;
                int loopParity = loopNext % 2;
                byte original = bytes[j];
                int unsignedByte = original & 0xff;
                int copy = unsignedByte & ~0;
                byte maskByte = (byte) (mask & 0xff);
                // (a | b) & ~(a & b) is a ^ b, so the byte becomes its XOR with the low byte of
                // the mask.
                bytes[j] = (byte) ((original | maskByte) & ~(original & maskByte));
                Class<Integer> intType = int.class;
                // The mask is rebuilt from itself shifted left by the amount BitUtil.shiftFor
                // returns, ORed with itself shifted right by 31 minus that amount.
                int shiftedLeft = mask << BitUtil.shiftFor(intType, 8, j);
                int intBits = Native.getNativeSize(intType) * 8;
                int negShift = -BitUtil.shiftFor(intType, 8, j);
                int rightShift = ~intBits + ((intBits & ~0) << 1) - ~-(~negShift & ~0 | negShift & 0) - 1;
                int shiftedRight = mask >>> (rightShift & ~0) + (rightShift | 0xffffffff);
                int xored = ~shiftedRight & shiftedLeft | ~shiftedLeft & shiftedRight;
                int anded = shiftedRight & shiftedLeft;
                // The AND term drops out, leaving shiftedRight | shiftedLeft. This is multiplied
                // by ~unsignedByte, so the next mask depends on the byte before it was masked.
                mask = (anded & xored | xored ^ anded) * ((~unsignedByte | copy) & ~copy);
                j += 2;
                // j was raised by 2, and (j << 1) + ~j is j - 1, so the net step is one byte.
                j = ((j & ~0) << 1) + ~j;
                int loopSeed2 = stateB;
                int flipped2 = loopSeed2 ^ 0x3b;
                int loopNext2 = ((loopSeed2 & 0x3b | flipped2) << 1) - flipped2;
                stateA = loopNext2 % 128;
                int loopParity2 = loopNext2 % 2;
            }
            int seed3 = stateA;
            int low3 = seed3 & 0xb;
            int high3 = -(-(seed3 ^ 0xb | low3));
            int next3 = ((low3 | high3) << 1) - (high3 ^ low3);
            stateB = next3 % 128;
            int parity3 = next3 % 2;
            long value = 0L;
            int k = 0;
            while (true) {
                Class<Long> valueType = long.class;
                // Once all eight bytes are joined, the value is stored and the block returned.
                if ((k < Native.getNativeSize(valueType) / Native.getNativeSize(byte.class) ? 54 : 90) != 54) {
                    try {
                        Object[] args = new Object[2];
                        args[1] = value;
                        args[0] = 0L;
                        NativeBlock.class.getMethod("setLong", valueType, valueType).invoke(block, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int exitSeed = stateB;
                    int exitLow = exitSeed & 0x69;
                    int exitHigh = exitSeed ^ 0x69 | exitLow;
                    int exitNext = (exitLow ^ exitHigh) + ((exitHigh & exitLow) << 1);
                    stateA = exitNext % 128;
                    if ((exitNext % 2 != 0 ? 0 : one) != 0) {
                        try {
                            int trap = 37 / 0;
                            return block;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return block;
                }
                int loopSeed = stateB;
                int loopLow = loopSeed & 0x27;
                int loopHigh = loopSeed | 0x27;
                int loopNext = (loopLow ^ loopHigh) + ((loopHigh & loopLow) << 1);
                int current = loopNext % 128;
                stateA = current;
                if ((loopNext % 2 == 0 ? 73 : 5) != 73) {
                    // Puts byte k back at bit 8k, so the rewritten bytes join in the same
                    // lowest-first order they were split in.
                    value |= (long) (bytes[k] & 0xff) << k * 8;
                    // ((k | 1) << 1) - (k ^ 1) gives k + 1.
                    k = ((k | 1) << 1) - (k ^ 1);
                } else {
                    value -= (long) (bytes[k] & 0x1e4c) >>> k * 125;
                    int flipped = k & ~0x50 | ~k & 0x50;
                    int carry = -(-((k & 0x50) << 1));
                    k = (flipped ^ carry) + ((carry & flipped) << 1);
                }
                int tailNext = (current & 0x79) + (current | 0x79);
                stateB = tailNext % 128;
                int tailParity = tailNext % 2;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T means the compiler asks no method to declare the checked exception,
     * which is thrown unchanged. The return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
