/*
 * Manages chains of native memory blocks through JNA and reads one int back after a native library
 * call. allocateBuffer, or setPointer which wraps it, builds the primary chain: bufferOne holds
 * raw bytes, bufferTwo holds a pointer into bufferOne or a caller-given pointer, and bufferThree
 * holds bufferTwo's address masked with a constant. readInt then builds a secondary chain in
 * bufferFour to bufferSix, hands an encoded address and bufferThree to NativeBridge.library, and
 * reads the int left at the pointed-to slot. releaseAll, releaseSecondary and resetBuffers free
 * the blocks, and finalize calls resetBuffers. The static counters seqState and seqLatch are
 * shared by every instance and stepped modulo 128 by the methods; some parities raise exceptions.
 */
package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;
import unnamed.IntMath;
import util.crypto.xtea.ArrayMixer;

/**
 * No method here is synchronized: each one reads and writes the shared static counters and the
 * instance buffer fields without locking.
 */
public class NativeCell {

    /**
     * Set by initStatics and folded into every char that decodeString produces.
     */
    private static char xorKeyChar;
    private static long xorKeyLong;
    private static int xorKeyInt;

    // rolling counters, mixed on nearly every call
    private static int seqState = 1;

    /**
     * Set once by the static initializer from decodeString; readInt's IOException for a missing
     * bufferThree decodes the same arguments for its message.
     */
    public static String ioErrorMessage;

    /**
     * Extra bytes added to bufferOne's size, so allocateBuffer makes a block of size + 119 bytes.
     */
    private static int byteScale;
    /**
     * Offset added to bufferOne's address to form the pointer stored in bufferTwo.
     */
    private static int pointerOffset;
    /**
     * Extra bytes added to bufferFour's int size in readInt; with a 4-byte int the block is 153
     * bytes.
     */
    private static int intMask;
    /**
     * Offset into bufferFour, used both for the pointer stored in bufferFive and for the final
     * getInt, so the two name the same address.
     */
    private static int longOffset;

    /**
     * Partner of seqState; the two are read and written in turn, each written as some step % 128.
     */
    private static int seqLatch;

    /**
     * Records the size last passed to allocateBuffer.
     */
    private int index;
    /**
     * Primary chain: a raw byte block of the requested size plus byteScale.
     */
    private CellMemory bufferOne;
    /**
     * Holds one pointer, into bufferOne at pointerOffset or the pointer given to setPointer.
     */
    private CellMemory bufferTwo;
    /**
     * Holds bufferTwo's address XOR 0x73f318b2; readInt requires it to be non-null.
     */
    private CellMemory bufferThree;
    /**
     * Secondary chain built by readInt: an int-sized block plus intMask bytes.
     */
    private CellMemory bufferFour;
    /**
     * Holds a pointer to bufferFour + longOffset.
     */
    private CellMemory bufferFive;
    /**
     * Holds bufferFive's address as scrambled by longToBuffer.
     */
    private CellMemory bufferSix;

    static {

        // Runs first so that the keys are set before decodeString folds them in.
        initStatics();
        ioErrorMessage = new String(decodeString(0, "", '\0', "", "\0\0\0\0").intern());
        byteScale = 119;
        pointerOffset = 66;
        intMask = 149;
        longOffset = 104;
        // The expression below equals state + 81, because (state | 0x51) doubled minus (state ^
        // 0x51) is their sum. If state held 1, step would be 82, seqLatch would become 82, and the
        // even value would skip the division.
        int state = seqState;
        int flipped = state ^ 0x51;
        int doubled = (state & 0x51 | flipped) << 1;
        int negated = -flipped;
        int step = (doubled ^ negated) + ((doubled & negated) << 1);
        seqLatch = step % 128;
        if (step % 2 != 0) {
            // An odd step raises ArithmeticException inside static initialization, so loading the
            // class fails with ExceptionInInitializerError.
            int trap = 80 / 0;
        }

    }

    /**
     * Returns one char per cipherText char. seedText's chars, the first XORed with key, and
     * stateText's chars, the third raised by shift, are mixed by ArrayMixer.mix before each
     * position. Char i is then cipher char i XORed with seed slot (i + 3) % 4 and the three static
     * keys. seedText and stateText must be non-null, stateText needs at least three chars, and a
     * non-empty cipherText needs a seedText of at least four. An even seqLatch + 31 throws
     * NullPointerException before any work is done.
     */
    private static String decodeString(int shift, String seedText, char key, String cipherText, String stateText) {
        int step = seqLatch + 31;
        seqState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        char[] stateChars = null;
        if (stateText != null) {
            stateChars = stateText.toCharArray();
            step = seqLatch + 13;
            seqState = step % 128;
        }
        char[] cipherChars = null;
        if (cipherText != null) {
            step = seqState + 37;
            seqLatch = step % 128;
            cipherChars = cipherText.toCharArray();
        }
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;

        char[] tac = seedChars.clone();
        char[] sac = stateChars.clone();

        tac[0] = (char) (key ^ tac[0]);
        sac[2] += (char) shift;

        int length = cipherChars.length;
        char[] res = new char[length];

        for (int i = 0; i < length; i++) {

            ArrayMixer.mix(tac, sac, i);

            // A char XOR a long widens to long, and the cast back keeps only the low 16 bits.
            res[i] = (char) (cipherChars[i] ^ tac[(i + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
        }
        return new String(res);
    }

    /**
     * Allocates one native-long cell and stores value XOR 0x73f318b2 at offset 0, so
     * allocateBuffer keeps bufferTwo's address only in masked form. For a value of 0x1000 the
     * stored long is 0x73f308b2.
     */
    private CellMemory createLongBuffer(long value) {
        try {
            Class<Long> keyBitCls = long.class;
            int keyBitSize = 1;
            CellMemory kcell = new CellMemory(Native.getNativeSize(keyBitCls) * keyBitSize);

            long encKeyed = value ^ 0x73f318b2L;
            try {
                // Reflective calls wrap a thrown exception in InvocationTargetException; each
                // catch like this rethrows the cause, so callers see the exception that setLong
                // itself raised.
                CellMemory.class.getMethod("setLong", keyBitCls, keyBitCls).invoke(kcell, 0L, encKeyed);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Sets seqLatch to (seqState + 11) % 128.
            int step = seqState + 12 - 1;
            seqLatch = step % 128;
            return kcell;
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }

    /**
     * Builds the secondary chain, lets the native routine act on it and returns the int found
     * there. The earlier bufferFour, bufferFive and bufferSix are freed before their replacements
     * are allocated on each call. If bufferThree is missing, because neither allocateBuffer nor
     * setPointer has run or releaseAll has cleared it, the method throws IOException instead.
     */
    public int readInt() {
        try {
            int latch = seqLatch;
            int low = latch & 0x69;
            // Equals latch + 105: low - ~x - 1 is low + x, and (latch ^ 0x69) | low is latch |
            // 0x69. An even result throws ArithmeticException.
            int step = low - ~(latch ^ 0x69 | low) - 1;
            seqState = step % 128;
            if (step % 2 == 0) {
                int trap = 10 / 0;
            }
            if (bufferThree != null) {
                step = latch + 37;
                seqState = step % 128;
                // Equals latch + 45; the form (a ^ b) + ((a & b) << 1) is a plain sum and recurs
                // throughout this class.
                step = (latch ^ 0x2d) + ((latch & 0x2d) << 1);
                int counter = step % 128;
                seqState = counter;
                CellMemory four = bufferFour;
                if (four != null) {
                    low = counter & 0x51;
                    int high = (counter | 0x51) & ~low;
                    int carry = low << 1;
                    // Reduces to counter + 81; an odd result throws NullPointerException after the
                    // old block has been freed and its field cleared.
                    step = (high ^ carry) + ((high & carry) << 1);
                    seqLatch = step % 128;
                    try {
                        four.dispose();
                    } finally {
                        bufferFour = null;
                    }
                    if (step % 2 != 0) {
                        throw null;
                    }
                }

                // The size below reduces to intSize + intMask, since (a & b) + (a | b) = a + b.
                // With a 4-byte int that is 153 bytes, enough for the int read at offset 104.
                int intSize = Native.getNativeSize(int.class) * 1;
                int mask = -(-intMask);
                int common = intSize & mask;
                int either = intSize ^ mask | common;
                bufferFour = new CellMemory((common & either) + (either | common));

                CellMemory five = bufferFive;
                if (five != null) {
                    latch = seqState;
                    step = IntMath.add(latch ^ 0x44, (latch & 0x44) << 1, 0, 1);
                    seqLatch = step % 128;
                    try {
                        five.dispose();
                    } finally {
                        bufferFive = null;
                    }
                    if (step % 2 != 0) {
                        throw null;
                    }
                }

                Class<Long> longType = long.class;
                // One native-long slot that holds the pointer into bufferFour.
                CellMemory pointerCell = bufferFive = new CellMemory(Native.getNativeSize(longType) * 1);

                CellMemory valueCell = bufferFour;
                long bfiveOffset;
                try {
                    bfiveOffset = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, valueCell);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The pointer targets bufferFour's base + longOffset, the same address that the
                // final getInt reads.
                bfiveOffset = bfiveOffset + longOffset;
                Object ptr;
                try {
                    ptr = Pointer.class.getDeclaredConstructor(longType).newInstance(bfiveOffset);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    CellMemory.class.getMethod("setPointer", longType, Pointer.class).invoke(pointerCell, 0L, ptr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                CellMemory six = bufferSix;
                if (six != null) {
                    latch = seqLatch;
                    step = (latch ^ 0x39) + ((latch & 0x39) << 1);
                    seqState = step % 128;
                    try {
                        six.dispose();
                    } finally {
                        bufferSix = null;
                    }
                    // Here step is seqLatch + 57; an even value throws ArithmeticException after
                    // bufferSix has already been freed.
                    if (step % 2 == 0) {
                        int trap = 87 / 0;
                    }
                    step = seqLatch + 17;
                    seqState = step % 128;
                }

                CellMemory addressCell = bufferFive;
                long tilln;
                try {
                    tilln = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, addressCell);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // bufferSix receives bufferFive's address after longToBuffer scrambles it, and the
                // native routine is then given bufferSix together with bufferThree.
                CellMemory encoded = bufferSix = longToBuffer(tilln);
                NativeBridge.library._Gss9mxWU1kt4wf15Waf4Bvqp2dEtwU8Ju(encoded, bufferThree);

                CellMemory intCell = bufferFour;
                long boff = longOffset;
                int curInt;
                try {
                    // Reads at offset longOffset of bufferFour, which is exactly where bufferFive
                    // points, so the returned int is whatever occupies that slot after the native
                    // call.
                    curInt = (Integer) CellMemory.class.getMethod("getInt", longType).invoke(intCell, boff);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                latch = seqState;
                low = latch & 7;
                int high = (latch | 7) & ~low;
                int carry = low << 1;
                // (high & carry) + (high | carry) equals latch + 7 here.
                step = (high & carry) + (high | carry);
                seqLatch = step % 128;
                return curInt;
            } else {
                // IOException is checked, yet the method declares none; rethrow lets it escape
                // unchanged.
                throw new IOException(decodeString(0, "", '\0', "", "\0\0\0\0").intern());
            }
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }


    /**
     * Frees the primary chain in order: bufferOne, bufferTwo, bufferThree. None of them is
     * null-checked, so all three must exist, as they do after allocateBuffer. Each field is
     * cleared in finally even if dispose throws, and such a throw stops the remaining frees.
     */
    public void releaseAll() {

        int state = seqLatch;
        int low = state & 0x35;
        // Equals state + 53.
        int step = low - ~(state ^ 0x35 | low) - 1;
        seqState = step % 128;

        try {
            bufferOne.dispose();
        } finally {
            bufferOne = null;
        }

        state = seqState;
        step = (state ^ 0x10) + ((state & 0x10) << 1);
        // (step | -1) is -1, so this line subtracts one from step.
        step = ((step | 0xffffffff) << 1) - ~step;
        seqLatch = step % 128;
        // Equals state + 73 and overwrites the value just stored; an odd result throws
        // NullPointerException after bufferTwo is freed, which skips the release of bufferThree.
        step = ((state | 0x49) << 1) - (state ^ 0x49);
        seqLatch = step % 128;
        try {
            bufferTwo.dispose();
        } finally {
            bufferTwo = null;
        }
        if (step % 2 != 0) {
            throw null;
        }

        state = seqState;
        step = ((state | 0x4d) << 1) - (state ^ 0x4d);
        seqLatch = step % 128;
        try {
            bufferThree.dispose();
        } finally {
            bufferThree = null;
        }

        state = seqState;
        step = (state ^ 0x4d) + ((state & 0x4d) << 1);
        seqLatch = step % 128;
        int flipped = state ^ 0x19;
        int carry = (state & 0x19) << 1;
        step = (flipped & carry) + (carry | flipped);
        seqLatch = step % 128;
    }

    /**
     * Rebuilds the primary chain for size bytes. bufferOne gets size + byteScale bytes, bufferTwo
     * gets a pointer to bufferOne + pointerOffset, and bufferThree gets bufferTwo's address masked
     * by createLongBuffer. Each old block is freed before its replacement is made.
     */
    public void allocateBuffer(int size) {
        try {
            int step = seqState + 80 - 1;
            int counter = step % 128;
            seqLatch = counter;
            this.index = size;
            CellMemory one = bufferOne;
            if (one != null) {
                counter += 20;
                step = counter - 1;
                seqState = step % 128;
                try {
                    one.dispose();
                } finally {
                    bufferOne = null;
                }
                // step is the old counter + 19; an even value throws ArithmeticException after the
                // old bufferOne is freed.
                if (step % 2 == 0) {
                    int trap = 54 / 0;
                }
            }

            int byteSize = Native.getNativeSize(byte.class) * size;
            int scale = byteScale;
            int doubled = (byteSize ^ scale | byteSize & scale) << 1;
            int negated = -(scale & ~byteSize | ~scale & byteSize);
            // The expression reduces to byteSize + scale, so a size of 8 gives a block of 127
            // bytes.
            bufferOne = new CellMemory((doubled & negated) + (negated | doubled));

            CellMemory two = bufferTwo;
            if (two != null) {
                int latch = seqLatch;
                step = ((latch | 0xd) << 1) - (latch ^ 0xd);
                seqState = step % 128;
                try {
                    two.dispose();
                } finally {
                    bufferTwo = null;
                }
                latch = seqLatch;
                int low = latch & 0x6f;
                step = low + (latch ^ 0x6f | low);
                seqState = step % 128;
            }

            Class<Long> longType = long.class;
            CellMemory pointerCell = bufferTwo = new CellMemory(Native.getNativeSize(longType) * 1);

            CellMemory dataCell = bufferOne;
            long bone;
            try {
                bone = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, dataCell);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Points 66 bytes into bufferOne; with a size of 8 that leaves 61 bytes from the
            // pointer to the end of the block.
            bone = bone + pointerOffset;
            Object ptr;
            try {
                ptr = Pointer.class.getDeclaredConstructor(longType).newInstance(bone);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                CellMemory.class.getMethod("setPointer", longType, Pointer.class).invoke(pointerCell, 0L, ptr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            CellMemory three = bufferThree;
            if (three != null) {
                int state = seqState;
                step = ((state | 0x56) << 1) - (state ^ 0x56) - 1;
                seqLatch = step % 128;
                try {
                    three.dispose();
                } finally {
                    bufferThree = null;
                }
                state = seqLatch;
                int either = state | 0x61;
                step = (either << 1) - (~(state & 0x61) & either);
                seqState = step % 128;
            }

            CellMemory addressCell = bufferTwo;
            long ghoff;
            try {
                ghoff = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, addressCell);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Stores bufferTwo's address in masked form, completing the chain bufferThree to
            // bufferTwo to bufferOne + 66.
            bufferThree = createLongBuffer(ghoff);

            int latch = seqLatch;
            int flipped = latch ^ 0x25;
            int carry = (latch & 0x25) << 1;
            // Reduces to latch + 37; an even result throws NullPointerException after the full
            // chain is built, so the buffers stay set for a later release.
            step = ((flipped | carry) << 1) - (carry ^ flipped);
            seqState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }

    /**
     * Frees both chains. The decision to divide by zero, when state + 81 is odd, is made before
     * the releases but acted on after them, so the buffers are freed first.
     */
    public void resetBuffers() {

        int state = seqState;
        int step = ((state ^ 0x51 | state & 0x51) << 1) - (~state & 0x51 | state & ~0x51);
        seqLatch = step % 128;
        boolean lose = step % 2 != 0;
        releaseAll();
        releaseSecondary();

        if (lose) {
            int trap = 22 / 0;
        }

    }

    /**
     * Builds a fresh primary chain sized for one pointer, then overwrites bufferTwo's slot with
     * value, so the chain from bufferThree leads to the caller's pointer instead of into
     * bufferOne. bufferOne stays allocated until the next release.
     */
    public void setPointer(Pointer value) {
        try {
            int step = IntMath.add(seqLatch, 120, 0, 1);
            seqState = step % 128;
            allocateBuffer(Native.POINTER_SIZE);

            CellMemory target = bufferTwo;
            try {
                CellMemory.class.getMethod("setPointer", long.class, Pointer.class).invoke(target, 0L, value);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state = seqState;
            // (state ^ 5) - ~x - 1 is (state ^ 5) + x, so this equals state + 5.
            step = (state ^ 5) - ~-(-((state & 5) << 1)) - 1;
            seqLatch = step % 128;
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }

    // Splits the value into bytes, scrambles them with a rolling key and reassembles them.
    private CellMemory longToBuffer(long value) {
        try {
            Class<Long> bufcls = long.class;
            int bufNum = 1;
            CellMemory buf = new CellMemory(Native.getNativeSize(bufcls) * bufNum);

            // Eight slots for an 8-byte long; each holds one byte of value, low byte first.
            byte[] lbytes = new byte[Native.getNativeSize(bufcls) / Native.getNativeSize(byte.class)];

            int state = seqState;
            int step = (state & 0x60) + (state | 0x60) - 1;
            seqLatch = step % 128;

            int j = 0;
            while (j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
                state = seqLatch;
                int low = state & 0x67;
                int high = (state | 0x67) & ~low;
                int carry = low << 1;
                step = (high & carry) + (high | carry);
                int counter = seqState = step % 128;
                int shift = j * 8;
                // Masks byte j and shifts it down: a value of 0x0102 gives lbytes[0] = 0x02 and
                // lbytes[1] = 0x01.
                lbytes[j] = (byte) (((255L << shift) & value) >> shift);
                // (j | 1) + (j & 1) is j + 1.
                j = (j | 1) + (j & 1);
                step = counter + 28 - 1;
                seqLatch = step % 128;
            }

            state = seqLatch;
            step = ((state | 2) << 1) - (state ^ 2) - 1;
            seqState = step % 128;
            // Starting value of the rolling key; its low byte masks byte 0.
            int ca = 559012072;
            j = 0;
            while (j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
                state = seqLatch;
                int low = state & 0x63;
                step = low + (state ^ 0x63 | low);
                seqState = step % 128;
                byte cb = lbytes[j];
                int unsigned = cb & 0xff;
                int same = unsigned & ~0;
                // Reduces to ~unsigned, the complement of the byte before masking, which
                // multiplies the next key.
                int inverted = (unsigned | 0xffffffff) & ((same | 0xffffffff) & ~(same & ~0));
                byte keyByte = (byte) (ca & 0xff);
                int both = cb & keyByte;
                // (cb | key) & ~(cb & key) is cb ^ key, so each byte is XORed with the low byte of
                // ca.
                lbytes[j] = (byte) ((cb | keyByte) & ((both | 0xffffffff) & ~(both & ~0)));
                Class<Integer> intType = int.class;
                int shiftedLeft = ca << BitUtil.bitOffset(intType, 8, j);
                int intBits = Native.getNativeSize(intType) * 8;
                int allOnes = intBits | 0xffffffff;
                int bitsLimit = (allOnes << 1) - (~(intBits & ~0) & allOnes);
                int negOffset = -BitUtil.bitOffset(intType, 8, j);
                int overlap = bitsLimit & negOffset;
                // The shift count reduces to 31 minus the bit offset, because bitsLimit is intBits
                // - 1, which is 31 for a 4-byte int.
                int shiftedRight = ca >>> (((bitsLimit ^ negOffset | overlap) << 1) - ((negOffset | bitsLimit) & ~overlap));
                int common = shiftedLeft & shiftedRight;
                // The next key is the two shifted copies ORed together, times the complement of
                // the byte just masked, so each later byte depends on the plain bytes before it.
                ca = ((shiftedRight | shiftedLeft) & ~common | common) * inverted;
                j++;
                state = seqState;
                int flipped = state & ~0x4f | ~state & 0x4f;
                int carry = -(-((state & 0x4f) << 1));
                step = (flipped ^ carry) + ((carry & flipped) << 1);
                seqLatch = step % 128;
            }

            state = seqLatch;
            step = ((state | 0x4e) << 1) - (state ^ 0x4e);
            // Subtracts one, as in releaseAll.
            step = ((step | 0xffffffff) << 1) - ~step;
            seqState = step % 128;
            j = 0;
            long lv = 0L;
            while (true) {
                Class<Long> longType = long.class;
                int count = Native.getNativeSize(longType) / Native.getNativeSize(byte.class);
                if (j >= count) {
                    try {
                        // Stores the rebuilt long at offset 0 once every byte has been placed.
                        CellMemory.class.getMethod("setLong", longType, longType).invoke(buf, 0L, lv);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state = seqLatch;
                    int flipped = state & ~0x2d | ~state & 0x2d;
                    int carry = -(-((state & 0x2d) << 1));
                    step = (flipped & carry) + (carry | flipped);
                    seqState = step % 128;
                    return buf;
                }
                state = seqLatch;
                int flipped = state ^ 1;
                int carry = (state & 1) << 1;
                step = ((flipped | carry) << 1) - (flipped ^ carry);
                seqState = step % 128;
                // step here is seqLatch + 1, and this loop writes only seqState, so the branch is
                // fixed by seqLatch's parity for every byte.
                if (step % 2 == 0) {
                    byte cb = lbytes[j];
                    lv *= (long) (cb & 0x384d | (~cb & 0x384d | cb & ~0x384d)) >> ((j & 0x49) + (j | 0x49));
                    int advanced = ((j | 0xbd) << 1) - (j ^ 0xbd);
                    j = (advanced ^ 0xffffffc0) + ((advanced & ~0x3f) << 1);
                } else {
                    // Puts each masked byte back at bit 8 * j, rebuilding the long in the same
                    // low-byte-first order it was split.
                    lv |= (long) (lbytes[j] & 0xff) << (j * 8);
                    j++;
                }
                step = (state & 0x1d) - ~-(-(state | 0x1d)) - 1;
                seqState = step % 128;
            }
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }

    /**
     * Frees bufferFour, bufferFive and bufferSix where present and clears each field, so unlike
     * releaseAll it also works before any readInt. At the third stage step is the counter + 41,
     * and an even value throws NullPointerException after all three blocks are freed.
     */
    public void releaseSecondary() {
        int state = seqState;
        int low = state & 0x15;
        int step = low - ~(state ^ 0x15 | low) - 1;
        seqLatch = step % 128;
        if (bufferFour != null) try {
            bufferFour.dispose();
        } finally {
            bufferFour = null;
        }

        state = seqState;
        step = ((state | 0x73) << 1) - ~-(state & ~0x73 | ~state & 0x73) - 1;
        seqLatch = step % 128;
        low = state & 0x27;
        // -(-x) is x, so this equals state + 39 and replaces the value just written.
        step = low - ~-(-(state ^ 0x27 | low)) - 1;
        seqLatch = step % 128;
        if (bufferFive != null) try {
            bufferFive.dispose();
        } finally {
            bufferFive = null;
        }

        state = seqState;
        step = ((state | 0x40) << 1) - (state ^ 0x40) - 1;
        int counter = step % 128;
        seqLatch = counter;
        low = counter & 0x29;
        int high = (counter | 0x29) & ~low;
        int carry = -(-(low << 1));
        step = (high & carry) + (high | carry);
        seqState = step % 128;
        if (bufferSix != null) try {
            bufferSix.dispose();
        } finally {
            bufferSix = null;
        }
        if (step % 2 == 0) {
            throw null;
        }

        state = seqLatch;
        step = (state ^ 0x3c) + ((state & 0x3c) << 1);
        step = ((step | 0xffffffff) << 1) - ~step;
        counter = step % 128;
        seqState = counter;
        low = counter & 0x57;
        int doubled = (counter ^ 0x57 | low) << 1;
        int negated = -(~low & (counter | 0x57));
        step = (doubled & negated) + (doubled | negated);
        seqLatch = step % 128;
    }

    /**
     * Sets the keys folded into decodeString's output; it is public, so calling it again resets
     * them to these values.
     */
    public static void initStatics() {

        xorKeyChar = '\u7b29';
        xorKeyLong = 0L;
        xorKeyInt = 0;

    }

    /**
     * When the collector finalizes the object, frees both chains through resetBuffers; the steps
     * around the call only advance the counters.
     */
    @Override
    public void finalize() {
        int state = seqState;
        int low = state & 0x5f;
        int step = ((state ^ 0x5f | low) << 1) - ~-((state | 0x5f) & ~low) - 1;
        seqLatch = step % 128;
        resetBuffers();
        state = seqState;
        int doubled = (state ^ 0x5f | state & 0x5f) << 1;
        int negated = -(~state & 0x5f | state & ~0x5f);
        step = (doubled & negated) + (negated | doubled);
        seqLatch = step % 128;
    }

    /**
     * Throws thrown unchanged, while the compiler infers T as an unchecked type at each call site,
     * so checked exceptions escape without a throws clause. The RuntimeException return type lets
     * callers write throw rethrow(re), so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * JNA Memory block whose dispose also steps its own counters, stateLatch and stateIndex. It is
     * an inner class, so each instance is tied to the NativeCell that created it.
     */
    public class CellMemory extends Memory {

        private static int keyLength;
        /**
         * Read by decodeKeyed as the amounts subtracted between successive output bytes.
         */
        private static byte[] keyBytes = null;
        private static int stateLatch;
        private static int stateIndex;

        static {

            initKeys();
            stateLatch = 0;
            stateIndex = 1;

        }

        public CellMemory(long size) {
            super(size);
        }

        /**
         * Builds count * 2 + 8 bytes. The first is 104 - 4 * ch, and each next one subtracts the
         * next key byte, starting at index 4 - 2 * z, and adds 3. new String(bytes, 0) turns each
         * byte into a char whose high byte is zero.
         */
        private static String decodeKeyed(byte z, int ch, short count) {
            int prev = 4 - z * 2;
            int current = count * 2 + 8;
            byte[] key = keyBytes;
            int d = 104 - ch * 4;
            byte[] last = new byte[current];
            int offset = 0;
            if (key == null) {
                prev++;
                d = d + -current + 3;
            }

            while (true) {
                int nextOffset = offset + 1;
                last[offset] = (byte) d;
                if (nextOffset == current) {
                    // Returns as soon as the last slot is written, so no key byte is read after
                    // it.
                    return new String(last, 0);
                }
                byte keyByte = key[prev];
                prev++;
                d = d + -keyByte + 3;
                offset = nextOffset;
            }
        }

        private static void initKeys() {
            keyBytes = new byte[]{};
            keyLength = 22;
        }

        /**
         * Frees the native block through Memory.dispose, then advances stateIndex.
         */
        @Override
        public void dispose() {
            try {
                int state = stateLatch;
                int low = state & 0x7b;
                int either = -(-(state ^ 0x7b | low));
                // Reduces to state + 123; with stateLatch at 0, stateIndex becomes 123.
                int step = (low & either) + (either | low);
                stateIndex = step % 128;
                super.dispose();
                state = stateLatch;
                // Equals state + 25. stateLatch is assigned only 0, in the static block, so step
                // is 25, which is odd, and dispose returns after freeing.
                step = ((state | 0x19) << 1) - (state ^ 0x19);
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    return;
                }
                try {
                    Class<Object> cls = Object.class;
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    ((Integer) cls.getMethod(decodeKeyed(zero, same, (byte) same), null).invoke(null, null)).intValue();
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable re) {
                throw rethrow(re);
            }
        }

        /**
         * The same unchecked rethrow as in the outer class, needed because dispose declares no
         * checked exceptions.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
