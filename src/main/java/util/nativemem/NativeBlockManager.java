/*
 * Allocates three groups of JNA native memory blocks, hands encoded addresses from them to a
 * native routine, and reports one result byte as a boolean. allocateSecondary and
 * allocateFirstBuffer each build a group of three blocks: a data block, an 8-byte block holding
 * the data block's address plus a fixed offset, and an 8-byte block holding that second block's
 * address run through a byte-wise transform. The writePointerTo methods rebuild a group and then
 * overwrite its middle block with a caller's pointer. isActive needs both of those groups,
 * rebuilds a third group, calls the native routine with one encoded block from each group, and
 * reads the byte the routine leaves behind. releaseAll, also run from finalize, frees whichever
 * groups exist, and decodeString builds the public decodedName and an exception message from a
 * static table.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.math.BitOps;
import unnamed.BitUtil;
import unnamed.IntMath;

/**
 * Each instance owns nine blocks in three groups of three, while the tables, sizes, offsets and
 * both counters are static and shared by every instance.
 */
public class NativeBlockManager {

    /**
     * Records the size last passed to allocateSecondary.
     */
    private int storedIndex = 0;
    /**
     * Group built by allocateSecondary: primaryBlock is the data area, secondaryBlock holds
     * primaryBlock's address plus pointerOffsetA until writePointerToSecondary replaces it, and
     * tertiaryBlock holds secondaryBlock's address transformed by newBlockFromLong.
     */
    private NativeBlock primaryBlock = null;
    private NativeBlock secondaryBlock = null;
    private NativeBlock tertiaryBlock = null;
    /**
     * Records the size last passed to allocateFirstBuffer.
     */
    private int currentIndex = 0;
    /**
     * Group rebuilt on each isActive call: fourthBuffer receives the native result, fifthBuffer
     * points pointerOffsetC bytes into it, and sixthBuffer holds fifthBuffer's address XORed with
     * a constant.
     */
    private NativeBlock fourthBuffer = null;
    /**
     * Group built by allocateFirstBuffer, shaped like the primary group: firstBuffer is the data
     * area, secondBuffer points pointerOffsetB bytes into it, and thirdBuffer encodes
     * secondBuffer's address through newBlockFromLongBytes.
     */
    private NativeBlock firstBuffer = null;
    private NativeBlock secondBuffer = null;
    private NativeBlock thirdBuffer = null;
    private NativeBlock fifthBuffer = null;
    private NativeBlock sixthBuffer = null;
    /**
     * Table filled by initTables and read by decodeString; encodedShorts is read instead whenever
     * encodedBytes is null.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * decodeString adds offsetA to the requested length, offsetB to the table position, and
     * xorKeyA to keyToMatch to get the first character.
     */
    private static int offsetA;
    private static int xorKeyA;
    private static int offsetB;
    /**
     * Decoded once in the static initializer, after initTables has filled the table.
     */
    public static String decodedName;
    /**
     * Sizes are extra bytes added to a requested block size, and the pointer offsets are added to
     * a data block's address before it is stored in the group's middle block.
     */
    private static int bufferSizeA;
    private static int pointerOffsetA;
    private static int bufferSizeB;
    private static int pointerOffsetB;
    private static int multiplier;
    private static int pointerOffsetC;
    // flow counters whose parity steers the guarded branches below
    private static int stateIndex;
    /**
     * Each update adds a constant to one counter, written through identities such as (a ^ b) + ((a
     * & b) << 1) = a + b or ((a | b) << 1) - (a ^ b) = a + b, then keeps the remainder modulo 128.
     */
    private static int flowState;

    /**
     * Frees the primary group in the order primary, secondary, tertiary. Each field is nulled in a
     * finally block, so it is cleared even when dispose throws, including the NullPointerException
     * raised when that field is already null.
     */
    public void disposeBlocks() {
        int v = flowState;
        // Reduces to flowState + 15 (v ^ 15 plus twice v & 15); with flowState 0, next is 15,
        // which is odd, so the method goes on past the first block.
        int next = (v & ~0xf | ~v & 0xf) + ((v & 0xf) << 1);
        stateIndex = next % 128;
        boolean odd = next % 2 != 0;
        try {
            primaryBlock.dispose();
        } finally {
            primaryBlock = null;
        }
        if (!odd) {
            throw null;
        }
        int shifted = flowState + 46;
        // Works out to flowState + 45: (shifted | -1) << 1 is -2, and subtracting ~shifted adds
        // shifted + 1.
        next = ((shifted | 0xffffffff) << 1) - ~shifted;
        int reduced = stateIndex = next % 128;
        int parity = next % 2;
        next = reduced + 18 - 0 - 1;
        flowState = next % 128;
        parity = next % 2;
        try {
            secondaryBlock.dispose();
        } finally {
            secondaryBlock = null;
        }
        v = stateIndex;
        shifted = v + 118;
        // Reduces to v + 117, since ~shifted is -shifted - 1 and the second term is 2 * shifted.
        next = ~shifted + ((shifted & ~0) << 1);
        flowState = next % 128;
        parity = next % 2;
        next = (v & ~0x7b | ~v & 0x7b) + ((v & 0x7b) << 1);
        flowState = next % 128;
        parity = next % 2;
        try {
            tertiaryBlock.dispose();
        } finally {
            tertiaryBlock = null;
        }
        v = stateIndex;
        int bits = v & 0x1d;
        int merged = v ^ 0x1d | bits;
        next = ((bits | merged) << 1) - (bits ^ merged);
        flowState = next % 128;
        parity = next % 2;
        bits = v & 0x67;
        next = bits + (v ^ 0x67 | bits);
        flowState = next % 128;
        if (next % 2 != 0) {
            int x = 93 / 0;
        }
    }

    /**
     * Rebuilds the first-buffer group sized for one pointer, then overwrites secondBuffer, which
     * had pointed into firstBuffer, with the caller's pointer. thirdBuffer still encodes
     * secondBuffer's address, which now holds that pointer.
     */
    public void writePointerToPrimary(Pointer pointer) {
        int v = stateIndex;
        // Reduces to stateIndex + 65, as (v & b) + (v | b) equals v + b.
        int next = (v & 0x41) + (v | 0x41);
        flowState = next % 128;
        int parity = next % 2;
        allocateFirstBuffer(Native.POINTER_SIZE);
        secondBuffer.setPointer(0, pointer);
        v = stateIndex;
        int high = (v ^ 0x2b | v & 0x2b) << 1;
        int low = -(~v & 0x2b | v & ~0x2b);
        // high is 2 * (v | 0x2b) and low is -(v ^ 0x2b), so next is v + 43.
        next = (high & low) + (low | high);
        flowState = next % 128;
        parity = next % 2;
    }

    /**
     * Rebuilds the primary group sized for one pointer and replaces secondaryBlock's stored
     * address with the caller's pointer; tertiaryBlock still encodes secondaryBlock's own address.
     */
    public void writePointerToSecondary(Pointer pointer) {
        int v = flowState;
        // Reduces to flowState + 9.
        int next = (v & ~9 | ~v & 9) + ((v & 9) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        allocateSecondary(Native.POINTER_SIZE);
        secondaryBlock.setPointer(0, pointer);
        v = flowState;
        int high = (v ^ 1 | v & 1) << 1;
        int low = -(~v & 1 | v & ~1);
        next = (high & low) + (low | high);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Releases every block group in a fixed order. A group whose first block is not allocated is
     * skipped, so the later groups are still freed.
     */
    public void releaseAll() {
        int v = flowState;
        int bits = v & 0x45;
        // Reduces to flowState + 69, as twice (v | 0x45) minus (v ^ 0x45) is v + 0x45.
        int next = ((v ^ 0x45 | bits) << 1) - ((v | 0x45) & ~bits);
        stateIndex = next % 128;
        int parity = next % 2;
        // Each group is tested only by its first field, because the group builders allocate all
        // three fields of a group together.
        if (primaryBlock != null) {
            disposeBlocks();
        }
        if (firstBuffer != null) {
            disposeRemaining();
        }
        if (fourthBuffer != null) {
            releaseTail();
        }
        v = stateIndex;
        bits = v & 0x41;
        int merged = -(-(v | 0x41));
        next = (bits ^ merged) + ((merged & bits) << 1);
        flowState = next % 128;
        parity = next % 2;
    }

    /**
     * Frees the first-buffer group in the order first, second, third, nulling each field in a
     * finally block like disposeBlocks.
     */
    public void disposeRemaining() {
        int v = flowState;
        int flipped = v & ~0x61 | ~v & 0x61;
        int doubled = (v & 0x61) << 1;
        int next = ((flipped | doubled) << 1) - (doubled ^ flipped);
        stateIndex = next % 128;
        boolean even = next % 2 == 0;
        try {
            firstBuffer.dispose();
        } finally {
            firstBuffer = null;
        }
        if (even) {
            throw null;
        }
        v = flowState;
        // Reduces to flowState + 119.
        next = (v & ~0x77 | ~v & 0x77) + ((v & 0x77) << 1);
        stateIndex = next % 128;
        even = next % 2 == 0;
        try {
            secondBuffer.dispose();
        } finally {
            secondBuffer = null;
        }
        if (even) {
            int x = 97 / 0;
        }
        v = stateIndex;
        int bits = v & 0x17;
        int merged = -(-(v ^ 0x17 | bits));
        next = (bits ^ merged) + ((merged & bits) << 1);
        flowState = next % 128;
        int parity = next % 2;
        try {
            thirdBuffer.dispose();
        } finally {
            thirdBuffer = null;
        }
        v = flowState;
        // Reduces to flowState + 31.
        next = (v & 0x1f) + (v | 0x1f);
        int reduced = next % 128;
        stateIndex = reduced;
        parity = next % 2;
        bits = reduced & 3;
        next = bits - ~(reduced ^ 3 | bits) - 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Produces an 8-byte block whose long is derived from value in three passes: split value into
     * its bytes, XOR each byte with the low byte of a rolling mask, and join the bytes back. The
     * mask for each next byte depends on the byte just read, so each output byte depends on all
     * earlier input bytes.
     */
    private NativeBlock newBlockFromLong(long value) {
        NativeBlock pointer = new NativeBlock(1 * Native.getNativeSize(long.class));
        byte[] longBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int v = flowState;
        int bits = v & 0x73;
        int next = ((v | 0x73) & ~bits) + (bits << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        int i = 0;
        // split the value into its bytes
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = stateIndex;
            bits = v & 0x69;
            int rest = (v | 0x69) & ~bits;
            int doubled = bits << 1;
            next = ((rest | doubled) << 1) - (rest ^ doubled);
            int reduced = next % 128;
            flowState = reduced;
            // next is stateIndex + 105, and stateIndex moves by 74 (202 mod 128) per pass, an even
            // step, so every pass of this loop takes the same branch.
            if (next % 2 != 0) {
                longBytes[i] = (byte) (value % (255L << i / 91) >> i * 67);
                int xorPart = i ^ 0x12;
                int andPart = (i & 0x12) << 1;
                i = (xorPart ^ andPart) + ((andPart & xorPart) << 1);
            } else {
                int shift = i * 8;
                // Takes byte i, lowest byte first; for i = 1 the shift is 8, the mask is 0xFF00,
                // and the byte is bits 8 to 15 of value.
                longBytes[i] = (byte) ((value & 255L << shift) >> shift);
                i += 2;
                i--;
            }
            reduced += 97;
            stateIndex = reduced % 128;
            parity = reduced % 2;
        }
        v = flowState;
        bits = v & 0x3b;
        next = ((v ^ 0x3b | bits) << 1) - ~-((v | 0x3b) & ~bits) - 1;
        stateIndex = next % 128;
        parity = next % 2;
        // Starting mask; only its low byte touches the first byte, and later bytes see the evolved
        // mask.
        int mask = 1716797476;
        int index = 0;
        // scramble the bytes with a rolling mask
        while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = flowState;
            int xorPart = v ^ 0x79;
            int andPart = (v & 0x79) << 1;
            next = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
            stateIndex = next % 128;
            parity = next % 2;
            byte b = longBytes[index];
            int unsigned = b & 0xff;
            int kept = unsigned & ~0;
            // Reduces to ~unsigned, the complement of the byte as it was before the XOR, which
            // later scales the next mask.
            int inverted = (~unsigned | kept) & ~kept;
            byte low = (byte) (mask & 0xff);
            int both = b & low;
            // Reduces to b ^ low: (b ^ low | b & low) is b | low, and clearing b & low leaves the
            // XOR.
            longBytes[index] = (byte) ((b ^ low | both) & (~(both & ~0) & (both | 0xffffffff)));
            // left and right are copies of mask shifted by amounts taken from BitUtil.shiftAmount;
            // total is the int width minus one (31), so right's shift works out to 31 minus that
            // amount.
            int left = mask << BitUtil.shiftAmount(int.class, 8, index);
            int width = Native.getNativeSize(int.class) * 8;
            int widthKept = width & ~0;
            int allBits = -(-(~width | widthKept));
            int total = (widthKept & allBits) + (allBits | widthKept);
            int negShift = -BitUtil.shiftAmount(int.class, 8, index);
            int shiftBack = -(~negShift & ~0 | negShift & 0);
            int sum = (total ^ shiftBack) + ((shiftBack & total) << 1);
            int right = mask >>> (sum & ~0) + (sum | 0xffffffff);
            int common = left & right;
            // ((right | left) & ~common | common) is just right | left, and multiplying by the
            // complemented byte makes the next mask depend on this input byte.
            mask = ((right | left) & ~common | common) * inverted;
            // Reduces to index + 1, since ((index | 1) << 1) - (index ^ 1) equals index + 1.
            index = ((index | 1) << 1) - (~index & 1 | index & ~1);
            v = flowState;
            next = (v & 0x6d) + (v | 0x6d);
            stateIndex = next % 128;
            parity = next % 2;
        }
        v = flowState;
        next = (v & 0x45) - ~(v | 0x45) - 1;
        stateIndex = next % 128;
        parity = next % 2;
        int position = 0;
        long manufacturedLong = 0L;
        // reassemble the scrambled bytes into a long
        while (position < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = stateIndex;
            bits = v & 0x3b;
            int merged = v ^ 0x3b | bits;
            next = ((bits | merged) << 1) - (merged ^ bits);
            flowState = next % 128;
            if (next % 2 == 0) {
                // Puts the byte back at bit position * 8, so the long is rebuilt lowest byte
                // first, mirroring the split loop.
                manufacturedLong |= (long) (longBytes[position] & 0xff) << position * 8;
                int blended = BitOps.blend((position | 0x6f) << 1, position ^ 0x6f, 0, 1);
                position = ((blended ^ 0xffffff93 | blended & ~0x6c) << 1) - (~blended & ~0x6c | blended & 0x6c);
                continue;
            }
            byte b = longBytes[position];
            int high = (position | 0xffffffcb) << 1;
            int low = -(position ^ 0xffffffcb);
            manufacturedLong -= (long) (b & ~0xdcf | (b & 0 | ~b & ~0) & 0xdcf) >> (high ^ low) + ((high & low) << 1);
            int step = ((position | 0x29) << 1) - (position ^ 0x29);
            position = (step & ~0) + (step | 0xffffffff);
        }
        // The derived long is what the block carries; value itself is not stored.
        pointer.setLong(0, manufacturedLong);
        v = flowState;
        bits = v & 0x71;
        int high = (v ^ 0x71 | bits) << 1;
        int low = -((v | 0x71) & ~bits);
        next = ((high | low) << 1) - (low ^ high);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return pointer;
        }
        throw null;
    }

    /**
     * Stores value XORed with a fixed constant in a new 8-byte block. The constant is a positive
     * int widened to long, so only the low 32 bits of value change.
     */
    private NativeBlock newBlockFromXoredLong(long value) {
        NativeBlock pointer = new NativeBlock(1 * Native.getNativeSize(long.class));
        value = value ^ 0x0D384ABA;
        pointer.setLong(0, value);
        int v = stateIndex;
        // Reduces to stateIndex + 111.
        int next = ((v ^ 0x6f | v & 0x6f) << 1) - (~v & 0x6f | v & ~0x6f);
        flowState = next % 128;
        if (next % 2 == 0) {
            return pointer;
        }
        int x = 71 / 0;
        return pointer;
    }

    /**
     * Same three passes as newBlockFromLong (split, XOR with a rolling seed, rejoin) but with a
     * different starting seed and a single path through each loop; allocateFirstBuffer uses it to
     * encode secondBuffer's address into thirdBuffer.
     */
    private NativeBlock newBlockFromLongBytes(long value) {
        NativeBlock pointer = new NativeBlock(1 * Native.getNativeSize(long.class));
        byte[] longBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int v = flowState;
        int high = (v ^ 0x2b | v & 0x2b) << 1;
        int low = -(~v & 0x2b | v & ~0x2b);
        int next = (high ^ low) + ((low & high) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        int i = 0;
        // split the value into its bytes
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = stateIndex;
            next = IntMath.mix(v & 0x58, v | 0x58, 0, 1);
            flowState = next % 128;
            parity = next % 2;
            int shift = i * 8;
            // Isolates byte i of value, lowest byte first, exactly as the split loop in
            // newBlockFromLong does.
            longBytes[i] = (byte) ((255L << shift & value) >> shift);
            int lowBit = i & 1;
            int rest = (i | 1) & ~lowBit;
            int doubled = lowBit << 1;
            // A ripple add of one: for even i, rest is i + 1 and doubled is 0; for i = 1, rest is
            // 0 and doubled is 2, giving 2.
            i = ((rest & doubled) << 1) + (rest ^ doubled);
            int after = v + 11;
            flowState = after % 128;
            parity = after % 2;
        }
        v = flowState;
        next = (v ^ 3) + ((v & 3) << 1);
        stateIndex = next % 128;
        parity = next % 2;
        int seed = 1495383087;
        int index = 0;
        // scramble the bytes with a rolling seed
        while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = stateIndex;
            high = (v ^ 0x15 | v & 0x15) << 1;
            low = -(~v & 0x15 | v & ~0x15);
            next = (high & low) + (low | high);
            flowState = next % 128;
            parity = next % 2;
            byte b = longBytes[index];
            int unsigned = b & 0xff;
            // Reduces to ~unsigned: OR with -1 gives all ones, and the second term clears the
            // byte's bits.
            int inverted = (unsigned | 0xffffffff) & ~(unsigned & ~0);
            byte lowByte = (byte) (seed & 0xff);
            int both = b & lowByte;
            // Reduces to b ^ lowByte, the same XOR as in newBlockFromLong.
            longBytes[index] = (byte) ((b ^ lowByte | both) & (~(both & ~0) & (both | 0xffffffff)));
            int left = seed << BitUtil.shiftAmount(int.class, 8, index);
            int width = Native.getNativeSize(int.class) * 8;
            int widthKept = width & ~0;
            int total = ((width | 0xffffffff) & ~widthKept) + (widthKept << 1);
            int negShift = -BitUtil.shiftAmount(int.class, 8, index);
            // total is 31 here too, and the shift expression reduces to total + negShift, that is,
            // 31 minus the BitUtil amount.
            int right = seed >>> (~negShift & total | ~total & negShift) - ~-(-((negShift & total) << 1)) - 1;
            int diff = ~right & left | ~left & right;
            int common = right & left;
            // (common & diff | diff ^ common) is right | left, so the next seed is that OR times
            // the complemented input byte.
            seed = (common & diff | diff ^ common) * inverted;
            int cleared = index & ~0x2c;
            // Steps index by one: for index 0, (0xffffffd3 & ~0) is -45, and adding 0 and 46 gives
            // 1.
            index = ((index | 0xffffffd3) & ~cleared) + (cleared << 1) + 47 - 0 - 1;
            v = flowState;
            int part = v & 0x1d;
            next = ((v | 0x1d) & ~part) - ~-(-(part << 1)) - 1;
            stateIndex = next % 128;
            parity = next % 2;
        }
        v = stateIndex;
        int xorPart = v ^ 0x59;
        int andPart = (v & 0x59) << 1;
        next = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
        flowState = next % 128;
        parity = next % 2;
        long manufacturedLong = 0L;
        int position = 0;
        // reassemble the scrambled bytes into a long
        while (position < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            v = stateIndex;
            int flipped = v ^ 0x23;
            high = (v & 0x23 | flipped) << 1;
            int negated = -flipped;
            next = ((high | negated) << 1) - (negated ^ high);
            flowState = next % 128;
            parity = next % 2;
            // ORs each scrambled byte back at bit position * 8, lowest byte first.
            manufacturedLong |= (long) (longBytes[position] & 0xff) << position * 8;
            int same = position & 1 | ~position & ~1;
            int doubled = (position & ~1) << 1;
            int sum = (same & doubled) + (doubled | same);
            int flippedSum = sum ^ 3;
            int highSum = (sum & 3 | flippedSum) << 1;
            int negatedSum = -flippedSum;
            // Steps position by one; traced from 0, sum is -2, highSum is -2, negatedSum is 3, and
            // the result is 4 + (-3) = 1.
            position = ((negatedSum & highSum) << 1) + (highSum ^ negatedSum);
            int after = v + 32 - 1;
            flowState = after % 128;
            parity = after % 2;
        }
        pointer.setLong(0, manufacturedLong);
        v = stateIndex;
        xorPart = v ^ 0x3d;
        andPart = (v & 0x3d) << 1;
        next = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
        flowState = next % 128;
        parity = next % 2;
        return pointer;
    }

    /**
     * Needs tertiaryBlock (from allocateSecondary) and thirdBuffer (from allocateFirstBuffer);
     * without either it throws an IOException carrying a decoded message. Otherwise it frees and
     * rebuilds the fourth-buffer group, runs the native routine, and returns whether the result
     * byte is nonzero.
     */
    public boolean isActive() {
        int v = flowState;
        int bits = v & 0x17;
        int next = bits + (v ^ 0x17 | bits);
        stateIndex = next % 128;
        int parity = next % 2;
        boolean active = false;
        if (tertiaryBlock != null) {
            bits = v & 0x25;
            next = bits + (v ^ 0x25 | bits);
            int reduced = next % 128;
            stateIndex = reduced;
            parity = next % 2;
            if (thirdBuffer != null) {
                next = ((reduced | 0x75) << 1) - (reduced ^ 0x75);
                flowState = next % 128;
                parity = next % 2;
                // Reduces to reduced + 59, so the group is rebuilt only when reduced is odd.
                next = (reduced & 0x3b) - ~(reduced | 0x3b) - 1;
                flowState = next % 128;
                if (next % 2 == 0) {
                    if (fourthBuffer != null) {
                        try {
                            fourthBuffer.dispose();
                        } finally {
                            fourthBuffer = null;
                        }
                        v = flowState;
                        next = (v & 0x4f) + (v | 0x4f);
                        stateIndex = next % 128;
                        parity = next % 2;
                    }
                    int byteSize = 1 * Native.getNativeSize(byte.class);
                    int extra = -(-multiplier);
                    // Reduces to byteSize + multiplier, that is 1 + 91 = 92 bytes.
                    fourthBuffer = new NativeBlock(((byteSize ^ extra | byteSize & extra) << 1) - (~byteSize & extra | ~extra & byteSize));
                    if (fifthBuffer != null) {
                        v = flowState;
                        bits = v & 0x15;
                        int merged = -(-(v ^ 0x15 | bits));
                        next = (bits & merged) + (merged | bits);
                        stateIndex = next % 128;
                        boolean even = next % 2 == 0;
                        try {
                            fifthBuffer.dispose();
                        } finally {
                            fifthBuffer = null;
                        }
                        if (even) {
                            throw null;
                        }
                    }
                    fifthBuffer = new NativeBlock(1 * Native.getNativeSize(long.class));
                    // fifthBuffer points pointerOffsetC (68) bytes into fourthBuffer, inside its
                    // 92 bytes.
                    long address = Pointer.nativeValue(fourthBuffer) + pointerOffsetC;
                    fifthBuffer.setPointer(0, new Pointer(address));
                    if (sixthBuffer != null) {
                        v = stateIndex;
                        bits = v & 0x39;
                        int rest = (v | 0x39) & ~bits;
                        int doubled = bits << 1;
                        next = ((rest | doubled) << 1) - (rest ^ doubled);
                        flowState = next % 128;
                        parity = next % 2;
                        try {
                            sixthBuffer.dispose();
                        } finally {
                            sixthBuffer = null;
                        }
                        v = flowState;
                        next = (v ^ 0x37) + ((v & 0x37) << 1);
                        stateIndex = next % 128;
                        parity = next % 2;
                    }
                    // Encodes fifthBuffer's address as a plain XOR, unlike the byte-wise
                    // transforms used for the other two groups.
                    sixthBuffer = newBlockFromXoredLong(Pointer.nativeValue(fifthBuffer));
                    // hands the prepared blocks to the native routine, which writes its result into fourthBuffer
                    IdpTripleLibTwo.INSTANCE._EzJNCd7C4ztYR4RE296aM3ZnrocNYzGwa(sixthBuffer, tertiaryBlock, thirdBuffer);
                    // Reads the byte at pointerOffsetC, the same place fifthBuffer points to, so
                    // the answer is whatever the routine left there.
                    if (fourthBuffer.getByte(pointerOffsetC) == 0) {
                        v = stateIndex;
                        int merged = v | 0x4d;
                        next = (merged << 1) - ~-(~(v & 0x4d) & merged) - 1;
                        flowState = next % 128;
                        if (next % 2 != 0) {
                            active = false;
                        }
                    } else {
                        next = stateIndex + 39;
                        flowState = next % 128;
                        parity = next % 2;
                        active = true;
                    }
                    v = stateIndex;
                    next = ((v ^ 0x67 | v & 0x67) << 1) - ~-(~v & 0x67 | v & ~0x67) - 1;
                    flowState = next % 128;
                    parity = next % 2;
                    return active;
                }
                throw null;
            }
        }
        // sneakyThrow throws on its own; the throw keyword only satisfies the compiler, and this
        // lets the checked IOException leave a method that declares none.
        throw sneakyThrow(new IOException(decodeString((short) 14, 31, -1174069145, (byte) -71, 2073761163).intern()));
    }

    // decodes one entry of the encoded string table
    private static String decodeString(short defaultShorter, int length, int optimalValue, byte keyA, int keyToMatch) {
        StringBuilder target = new StringBuilder();
        int base = offsetA;
        // A size of -1 would take the length from the table instead; the two shown callers give 15
        // + 19 = 34 and 31 + 19 = 50.
        int size = length + base;
        boolean sizeFromTable = size == -1;
        if (sizeFromTable) {
            if (encodedBytes != null) {
                size = (byte) (encodedBytes[offsetB + optimalValue] + base);
            } else {
                size = (short) (encodedShorts[offsetB + optimalValue] + base);
            }
        }

        if (size > 0) {
            // Starting position of the downward walk; for the static initializer call,
            // optimalValue plus offsetB is 49, so reading starts at 49 + 34 - 2 = 81.
            int index = optimalValue + size - 2 + offsetB;
            if (sizeFromTable) {
                index++;
            } else {
                int next = stateIndex + 21;
                flowState = next % 128;
                int parity = next % 2;
            }
            char c = (char) (keyToMatch + xorKeyA);
            target.append(c);
            int next = flowState + 79;
            stateIndex = next % 128;
            int parity = next % 2;
            // flowState is not written inside this loop, so every character takes the same branch.
            for (int val = 1; val < size; val++) {
                int v = flowState;
                next = v + 35;
                stateIndex = next % 128;
                int nextIndex;
                int nextChar;
                decode:
                {
                    if (next % 2 == 0) {
                        byte[] bytes = encodedBytes;
                        int x = 42 / 0;
                        if (bytes == null) {
                            nextIndex = index - 1;
                            nextChar = c + ((short) (encodedShorts[index] + defaultShorter) ^ keyA);
                            break decode;
                        }
                    } else if (encodedBytes == null) {
                        nextIndex = index - 1;
                        nextChar = c + ((short) (encodedShorts[index] + defaultShorter) ^ keyA);
                        break decode;
                    }
                    v += 117;
                    stateIndex = v % 128;
                    if (v % 2 == 0) {
                        nextIndex = index + 109;
                        nextChar = c - ((byte) (encodedBytes[index] + defaultShorter) ^ keyA);
                    } else {
                        // Moves one entry lower per character, adding the sign-extended byte plus
                        // defaultShorter, XORed with keyA, to the previous character.
                        nextIndex = index - 1;
                        nextChar = c + ((byte) (encodedBytes[index] + defaultShorter) ^ keyA);
                    }
                }
                c = (char) nextChar;
                index = nextIndex;
                target.append(c);
            }
        }

        return target.toString();
    }

    /**
     * Builds the first-buffer group only when stateIndex + 17 is even; every block it replaces is
     * freed first, and its fields are nulled in finally blocks.
     */
    public void allocateFirstBuffer(int size) {
        int v = stateIndex;
        int bits = v & 0x11;
        int next = bits - ~-(-(v ^ 0x11 | bits)) - 1;
        flowState = next % 128;
        int parity;
        if (next % 2 == 0) {
            currentIndex = size;
            if (firstBuffer != null) {
                next = (v & 0x57) + (v | 0x57);
                flowState = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    firstBuffer.dispose();
                } finally {
                    firstBuffer = null;
                }
                if (odd) {
                    throw null;
                }
                v = flowState;
                next = IntMath.mix(v & 0x2a, v | 0x2a, 0, 1);
                stateIndex = next % 128;
                parity = next % 2;
            }
            int scaled = Native.getNativeSize(byte.class) * size;
            int extra = -(-bufferSizeB);
            int extraPlusOne = -(~extra & ~0 | extra & 0);
            int sum = (scaled & extraPlusOne) + (extraPlusOne | scaled);
            // The size arithmetic reduces to size + bufferSizeB; with an 8-byte pointer request,
            // firstBuffer gets 8 + 127 = 135 bytes.
            firstBuffer = new NativeBlock((sum & ~0) + (sum | 0xffffffff));
            if (secondBuffer != null) {
                v = stateIndex;
                next = (v & 0x39) + (v | 0x39);
                flowState = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    secondBuffer.dispose();
                } finally {
                    secondBuffer = null;
                }
                if (odd) {
                    throw null;
                }
                v = flowState;
                int shifted = (v ^ 0x4a) + ((v & 0x4a) << 1);
                next = ~shifted + ((shifted & ~0) << 1);
                stateIndex = next % 128;
                parity = next % 2;
            }
            // Eight bytes, enough for one native pointer, which is stored at offset 0.
            secondBuffer = new NativeBlock(1 * Native.getNativeSize(long.class));
            long address = Pointer.nativeValue(firstBuffer) + pointerOffsetB;
            secondBuffer.setPointer(0, new Pointer(address));
            if (thirdBuffer != null) {
                v = stateIndex;
                next = (v & 0xd) + (v | 0xd);
                flowState = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    thirdBuffer.dispose();
                } finally {
                    thirdBuffer = null;
                }
                if (odd) {
                    throw null;
                }
                next = flowState + 5;
                stateIndex = next % 128;
                parity = next % 2;
            }
            // Must run after secondBuffer is created, because it encodes secondBuffer's address.
            thirdBuffer = newBlockFromLongBytes(Pointer.nativeValue(secondBuffer));
            v = stateIndex;
            bits = v & 0x51;
            int merged = v ^ 0x51 | bits;
            next = (bits ^ merged) + ((merged & bits) << 1);
            flowState = next % 128;
            if (next % 2 == 0) {
                return;
            }
            throw null;
        }
        currentIndex = size;
        throw null;
    }

    /**
     * Inner JNA Memory subclass that allocates size bytes of native memory. Its dispose advances
     * two static counters around the release done by Memory.dispose.
     */
    public class NativeBlock extends Memory {

        private static int disposeCountA;
        private static int disposeCountB = 1;

        public NativeBlock(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            int shifted = disposeCountB + 26;
            // Reduces to disposeCountB + 25, since (shifted | -1) << 1 is -2.
            int next = ((shifted | 0xffffffff) << 1) - ~shifted;
            disposeCountA = next % 128;
            int parity = next % 2;
            super.dispose();
            int v = disposeCountA;
            next = (v & 0x69) + (v | 0x69);
            disposeCountB = next % 128;
            parity = next % 2;
        }
    }

    /**
     * Builds the primary group for a data area of size bytes, freeing and replacing any earlier
     * blocks in the same order the fields are built: primary, secondary, tertiary.
     */
    public void allocateSecondary(int size) {
        int v = flowState;
        int high = (v | 0x17) << 1;
        int low = -(~v & 0x17 | v & ~0x17);
        int next = (high ^ low) + ((low & high) << 1);
        int reduced = next % 128;
        stateIndex = reduced;
        int parity = next % 2;
        storedIndex = size;
        if (primaryBlock != null) {
            int xorPart = reduced ^ 0x41;
            int andPart = (reduced & 0x41) << 1;
            next = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
            flowState = next % 128;
            boolean odd = next % 2 != 0;
            try {
                primaryBlock.dispose();
            } finally {
                primaryBlock = null;
            }
            if (odd) {
                int x = 8 / 0;
            }
        }
        int scaled = Native.getNativeSize(byte.class) * size;
        int extra = -(-bufferSizeA);
        int common = scaled & extra;
        int rest = (extra | scaled) & ~common;
        int doubled = common << 1;
        // The arithmetic reduces to size + bufferSizeA; with an 8-byte pointer request,
        // primaryBlock gets 8 + 153 = 161 bytes.
        primaryBlock = new NativeBlock((rest ^ doubled) + ((rest & doubled) << 1));
        if (secondaryBlock != null) {
            v = flowState;
            int sum = ((v | 6) << 1) - (v ^ 6);
            next = ~sum + ((sum & ~0) << 1);
            stateIndex = next % 128;
            boolean even = next % 2 == 0;
            try {
                secondaryBlock.dispose();
            } finally {
                secondaryBlock = null;
            }
            if (even) {
                int x = 67 / 0;
            }
        }
        secondaryBlock = new NativeBlock(1 * Native.getNativeSize(long.class));
        // secondaryBlock's default content is primaryBlock's address plus pointerOffsetA (100).
        long address = Pointer.nativeValue(primaryBlock) + pointerOffsetA;
        secondaryBlock.setPointer(0, new Pointer(address));
        if (tertiaryBlock != null) {
            int sum = flowState + 9 - 1;
            next = ((sum | 0xffffffff) << 1) - ~sum;
            stateIndex = next % 128;
            parity = next % 2;
            try {
                tertiaryBlock.dispose();
            } finally {
                tertiaryBlock = null;
            }
            v = flowState;
            next = (v ^ 0x37) - ~((v & 0x37) << 1) - 1;
            stateIndex = next % 128;
            parity = next % 2;
        }
        // Must run after secondaryBlock is created, because it encodes secondaryBlock's address.
        tertiaryBlock = newBlockFromLong(Pointer.nativeValue(secondaryBlock));
        next = stateIndex + 104 - 1;
        flowState = next % 128;
        parity = next % 2;
    }

    static {
        stateIndex = 1;
        // initTables has to run before decodeString, which reads the table, offsetA, offsetB and
        // xorKeyA.
        NativeBlockManager.initTables();
        decodedName = new String(decodeString((short) -6, 15, -1174069096, (byte) -42, 2073761149).intern());
        // These values are set after decodedName is built; decodeString does not read them.
        bufferSizeA = 153;
        pointerOffsetA = 100;
        bufferSizeB = 127;
        pointerOffsetB = 92;
        multiplier = 91;
        pointerOffsetC = 68;
        int v = flowState;
        int next = (v ^ 95) + ((v & 95) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Public and unguarded: each call replaces the table and resets the three decode constants.
     */
    public static void initTables() {
        encodedBytes = new byte[]{(byte) 170, (byte) 170,
                (byte) 162, (byte) 172, (byte) 241, (byte) 6,
                (byte) 168, (byte) 62, (byte) 176, (byte) 63,
                (byte) 168, (byte) 51, (byte) 230, (byte) 253,
                (byte) 56, (byte) 177, (byte) 62, (byte) 156,
                (byte) 72, (byte) 154, (byte) 62, (byte) 162,
                (byte) 57, (byte) 170, (byte) 239, (byte) 6,
                (byte) 170, (byte) 166, (byte) 58, (byte) 168,
                (byte) 51, (byte) 167, (byte) 72, (byte) 154,
                (byte) 58, (byte) 219, (byte) 255, (byte) 171,
                (byte) 164, (byte) 234, (byte) 255, (byte) 171,
                (byte) 164, (byte) 57, (byte) 236, (byte) 7,
                (byte) 170, (byte) 57, (byte) 163, (byte) 66,
                (byte) 236, (byte) 33, (byte) 253, (byte) 227,
                (byte) 67, (byte) 40, (byte) 49, (byte) 216,
                (byte) 200, (byte) 247, (byte) 54, (byte) 64,
                (byte) 3, (byte) 49, (byte) 215, (byte) 65,
                (byte) 43, (byte) 206, (byte) 58, (byte) 53,
                (byte) 57, (byte) 50, (byte) 150, (byte) 45,
                (byte) 224, (byte) 11, (byte) 253, (byte) 41,
                (byte) 216, (byte) 12, (byte) 233, (byte) 54,
                (byte) 0, (byte) 0};
        // The static initializer's call needs these three values before it decodes anything.
        xorKeyA = -2073761054;
        offsetA = 19;
        offsetB = 1174069145;
    }

    /**
     * When the collector finalizes the manager, releaseAll frees whichever groups are still
     * allocated.
     */
    @Override
    public void finalize() {
        int next = stateIndex + 58 - 1;
        flowState = next % 128;
        boolean even = next % 2 == 0;
        releaseAll();
        if (even) {
            return;
        }
        throw null;
    }

    /**
     * Frees the fourth-buffer group in the order fourth, fifth, sixth, nulling each field in a
     * finally block.
     */
    public void releaseTail() {
        int v = stateIndex;
        int next = (v & 0x77) - ~-(-(v | 0x77)) - 1;
        flowState = next % 128;
        boolean odd = next % 2 != 0;
        try {
            fourthBuffer.dispose();
        } finally {
            fourthBuffer = null;
        }
        if (odd) {
            throw null;
        }
        v = flowState;
        int sum = (v & 0x7a) + (v | 0x7a);
        next = ((sum | 0xffffffff) << 1) - ~sum;
        stateIndex = next % 128;
        int parity = next % 2;
        // Overwrites the stateIndex set just above with flowState + 83.
        next = v + 83;
        stateIndex = next % 128;
        parity = next % 2;
        try {
            fifthBuffer.dispose();
        } finally {
            fifthBuffer = null;
        }
        v = flowState;
        int xorPart = v ^ 0x55;
        int andPart = (v & 0x55) << 1;
        next = (xorPart ^ andPart) + ((andPart & xorPart) << 1);
        stateIndex = next % 128;
        parity = next % 2;
        try {
            sixthBuffer.dispose();
        } finally {
            sixthBuffer = null;
        }
        v = stateIndex;
        int flipped = v & ~0x3f | ~v & 0x3f;
        int doubled = (v & 0x3f) << 1;
        next = (flipped & doubled) + (doubled | flipped);
        int reduced = next % 128;
        flowState = reduced;
        parity = next % 2;
        int bits = reduced & 0x39;
        int high = (reduced ^ 0x39 | bits) << 1;
        int low = -((reduced | 0x39) & ~bits);
        next = ((high | low) << 1) - (low ^ high);
        stateIndex = next % 128;
        parity = next % 2;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
