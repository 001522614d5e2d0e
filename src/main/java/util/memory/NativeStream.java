/*
 * Wraps one native call in blocks of native memory that JNA allocates. For each of four inputs
 * (primary, secondary, byte and int) and for the result, an allocate method builds three blocks.
 * The buffer is the data area plus padding. The holder is an 8-byte block pointing at a fixed
 * offset inside the buffer. The handle is an 8-byte block holding the holder's address after an
 * XOR-based encoding. Callers must allocate or write all four inputs before execute, which builds
 * the result blocks, passes the five handles to NativeCore.instance and reads an int back. The
 * release methods free each group, and the static initializer fills the tables that decode reads.
 */
package util.memory;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitMixer;
import unnamed.BitUtil;
import unnamed.IntMath;

public class NativeStream {
    /**
     * Tables and bases filled by initTables; decode reads byteTable when it is non-null and
     * shortTable otherwise.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int charBase;
    private static int tableBase;
    private static int lengthBase;
    public static String label;
    /**
     * Each padding is added to the byte size of its buffer, and each offset is where that buffer's
     * holder points; for the inputs the offset is below the padding, so offset plus data length
     * stays inside the allocation.
     */
    private static int primaryPadding;
    private static int primaryOffset;
    private static int secondaryPadding;
    private static int secondaryOffset;
    private static int bytePadding;
    private static int byteOffset;
    private static int intPadding;
    private static int intOffset;
    private static int resultPadding;
    private static int resultOffset;
    /**
     * Per-instance state: one length and one buffer/holder/handle triple per input, replaced
     * together by the matching allocate method and cleared together by the matching release
     * method.
     */
    private int primaryLength = 0;
    private NativeBlock primaryBuffer = null;
    private NativeBlock primaryHolder = null;
    private NativeBlock primaryHandle = null;
    private int secondaryLength = 0;
    private NativeBlock secondaryBuffer = null;
    private NativeBlock secondaryHolder = null;
    private NativeBlock secondaryHandle = null;
    private int byteLength = 0;
    private NativeBlock byteBuffer = null;
    private NativeBlock byteHolder = null;
    private NativeBlock byteHandle = null;
    private int intLength = 0;
    private NativeBlock intBuffer = null;
    private NativeBlock intHolder = null;
    private NativeBlock intHandle = null;
    /**
     * The result group has no length field; its buffer size comes from resultPadding alone.
     */
    private NativeBlock resultBuffer = null;
    private NativeBlock resultHolder = null;
    private NativeBlock resultHandle = null;

    static {
        // Must run first: decode reads the tables and bases that initTables sets, and label is
        // built from them on the next line.
        initTables();
        label = new String(decode((byte) 0, -96, (short) 0, -2096297181, -39769632).intern());
        primaryPadding = 145;
        primaryOffset = 96;
        secondaryPadding = 105;
        secondaryOffset = 66;
        bytePadding = 119;
        byteOffset = 70;
        intPadding = 117;
        intOffset = 76;
        resultPadding = 153;
        resultOffset = 98;
    }

    // Stores the address, xored byte by byte with a rolling key, in a new block.
    private NativeBlock encodePrimaryAddress(long address) {
        Class<Long> longType = long.class;
        NativeBlock block = new NativeBlock(Native.getNativeSize(longType) * 1);
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int index = 0;
        while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int shift = index * 8;
            // Masks byte number index out of the address and shifts it down; for address 0x1234
            // and index 1, the mask is 0xFF00 and the byte is 0x12.
            bytes[index] = (byte) (int) (((255L << shift) & address) >> shift);
            // The next index comes from BitMixer.combine rather than a plain increment; the loop
            // ends once it reaches the long size in bytes.
            index = BitMixer.combine(index & ~0x5a, index | 0xffffffa5, 93, -1);
        }
        int key = 484244548;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            // The complement of the unsigned plaintext byte feeds the key update, so each later
            // key byte depends on the earlier address bytes.
            int inverted = ~(original & 0xff);
            byte keyByte = (byte) (key & 0xff);
            bytes[i] = (byte) (original ^ keyByte);
            Class<Integer> intType = int.class;
            // The key is shifted both ways by amounts from BitUtil.shiftFor, the pieces are ORed
            // and the result is multiplied by the inverted byte to give the next key.
            int left = key << BitUtil.shiftFor(intType, 8, i);
            int right = key >>> (Native.getNativeSize(intType) * 8 - 1 - BitUtil.shiftFor(intType, 8, i));
            key = (left | right) * inverted;
        }
        // Reassembles the XORed bytes little-endian, byte i landing at bits 8*i, so the block
        // holds the encoded address as one long.
        long value = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            value |= (long) (bytes[i] & 0xff) << i * 8;
        }
        block.setLong(0L, value);
        return block;
    }

    /**
     * Rebuilds a string from the static tables: the first char is charOffset + charBase, and each
     * later char adds a table delta (plus charShift, XORed with mask) to the previous one.
     */
    private static String decode(byte mask, int lengthOffset, short charShift, int tableOffset, int charOffset) {
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + lengthBase;
        // A sum of exactly -1 means the length is stored in the table at tableBase + tableOffset;
        // the char deltas then start one entry further on.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                length = (byte) (bytes[tableBase + tableOffset] + lengthBase);
            } else {
                length = (short) (shortTable[tableBase + tableOffset] + lengthBase);
            }
        }
        // A zero or negative length yields the empty string without touching the tables.
        if (length > 0) {
            // Deltas are read backwards from this index, one per char after the first, so the
            // string occupies length - 1 entries ending here.
            int index = tableOffset + length - 2 + tableBase + (lengthFromTable ? 1 : 0);
            char c = (char) (charOffset + charBase);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                byte[] bytes = byteTable;
                short delta;
                if (bytes != null) {
                    delta = (byte) (bytes[index] + charShift);
                } else {
                    delta = (short) (shortTable[index] + charShift);
                }
                index--;
                c += delta ^ mask;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Expects all three result blocks to be present; a null one makes its dispose call throw, and
     * the later blocks of the group are then not reached, though the field is still set to null.
     */
    public void releaseResult() {
        try {
            resultBuffer.dispose();
        } finally {
            resultBuffer = null;
        }
        try {
            resultHolder.dispose();
        } finally {
            resultHolder = null;
        }
        try {
            resultHandle.dispose();
        } finally {
            resultHandle = null;
        }
    }

    /**
     * Fails unless all four input handles exist; each call discards any earlier result blocks
     * before building new ones.
     */
    public int execute() {
        if (primaryHandle != null && secondaryHandle != null && byteHandle != null && intHandle != null) {
            NativeBlock oldBuffer = resultBuffer;
            if (oldBuffer != null) {
                try {
                    oldBuffer.dispose();
                } finally {
                    resultBuffer = null;
                }
            }
            int intSize = Native.getNativeSize(int.class) * 1;
            int padding = resultPadding + 1;
            // The result buffer size is built by IntMath.add from the native int size and
            // resultPadding + 1.
            resultBuffer = new NativeBlock(IntMath.add(intSize ^ padding, (intSize & padding) << 1, 0, 1));
            NativeBlock oldHolder = resultHolder;
            if (oldHolder != null) {
                try {
                    oldHolder.dispose();
                } finally {
                    resultHolder = null;
                }
            }
            NativeBlock holder = resultHolder = new NativeBlock(Native.getNativeSize(long.class) * 1);
            // The holder points resultOffset bytes into the new buffer, the same offset the value
            // is read from on return.
            holder.setPointer(0L, new Pointer(Pointer.nativeValue(resultBuffer) + resultOffset));
            NativeBlock oldHandle = resultHandle;
            if (oldHandle != null) {
                try {
                    oldHandle.dispose();
                } finally {
                    resultHandle = null;
                }
            }
            NativeBlock handle = resultHandle = encodeResultAddress(Pointer.nativeValue(resultHolder));
            // Takes the result handle first, then the input handles in the order primary,
            // secondary, byte, int.
            NativeCore.instance._Smm1KwaVWWL8a8yK54meBx(handle, primaryHandle, secondaryHandle, byteHandle, intHandle);
            return resultBuffer.getInt(resultOffset);
        }
        // sneakyThrow lets the checked IOException escape without a throws clause on execute.
        throw sneakyThrow(new IOException(decode((byte) 0, -69, (short) 0, -2096297230, -39769618).intern()));
    }

    /**
     * Frees and replaces the whole primary group in order (buffer, holder, handle), because each
     * later block records the address of the one before it; for length 10 the buffer is 10 + 145
     * bytes and the holder points 96 bytes in.
     */
    public void allocatePrimary(int length) {
        primaryLength = length;
        NativeBlock oldBuffer = primaryBuffer;
        if (oldBuffer != null) {
            try {
                oldBuffer.dispose();
            } finally {
                primaryBuffer = null;
            }
        }
        primaryBuffer = new NativeBlock(Native.getNativeSize(byte.class) * length + primaryPadding);
        NativeBlock oldHolder = primaryHolder;
        if (oldHolder != null) {
            try {
                oldHolder.dispose();
            } finally {
                primaryHolder = null;
            }
        }
        NativeBlock holder = primaryHolder = new NativeBlock(Native.getNativeSize(long.class) * 1);
        holder.setPointer(0L, new Pointer(Pointer.nativeValue(primaryBuffer) + primaryOffset));
        NativeBlock oldHandle = primaryHandle;
        if (oldHandle != null) {
            try {
                oldHandle.dispose();
            } finally {
                primaryHandle = null;
            }
        }
        // The handle encodes the holder's address, not the buffer's, so the native side reaches
        // the data through two levels of pointer.
        primaryHandle = encodePrimaryAddress(Pointer.nativeValue(primaryHolder));
    }

    /**
     * Same precondition as the other release methods: every block of the group must exist, or the
     * call throws after nulling the failing field.
     */
    public void releasePrimary() {
        try {
            primaryBuffer.dispose();
        } finally {
            primaryBuffer = null;
        }
        try {
            primaryHolder.dispose();
        } finally {
            primaryHolder = null;
        }
        try {
            primaryHandle.dispose();
        } finally {
            primaryHandle = null;
        }
    }

    /**
     * Each write reallocates the byte group to exactly data.length; with bytePadding 119 and
     * byteOffset 70, the copy ends at 70 + length, within the length + 119 bytes allocated.
     */
    public void writeBytes(byte[] data) {
        allocateBytes(data.length);
        byteBuffer.write(byteOffset, data, 0, data.length);
    }

    /**
     * Returns intLength ints copied from intOffset; without an earlier allocateInts or writeInts
     * it throws an unchecked IOException instead.
     */
    public int[] readInts() {
        NativeBlock buffer = intBuffer;
        if (buffer == null) {
            throw sneakyThrow(new IOException(decode((byte) 0, -76, (short) 0, -2096297272, -39769618).intern()));
        }
        int length = intLength;
        int[] values = new int[length];
        buffer.read(intOffset, values, 0, length);
        return values;
    }

    public void releaseInts() {
        try {
            intBuffer.dispose();
        } finally {
            intBuffer = null;
        }
        try {
            intHolder.dispose();
        } finally {
            intHolder = null;
        }
        try {
            intHandle.dispose();
        } finally {
            intHandle = null;
        }
    }

    /**
     * Encodes by XOR with a fixed constant, so XORing the stored value with the same constant
     * gives back the holder address.
     */
    private NativeBlock encodeByteAddress(long address) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class) * 1);
        block.setLong(0L, address ^ 0x256a2b46L);
        return block;
    }

    /**
     * Allocates a pointer-sized primary buffer, then overwrites the holder so it points at the
     * caller's memory instead; the handle still encodes the holder's address, and the new buffer
     * stays allocated until the group is released.
     */
    public void setPrimaryPointer(Pointer pointer) {
        allocatePrimary(Native.POINTER_SIZE);
        primaryHolder.setPointer(0L, pointer);
    }

    // Stores the address, xored byte by byte with a rolling key, in a new block.
    private NativeBlock encodeIntAddress(long address) {
        Class<Long> longType = long.class;
        NativeBlock block = new NativeBlock(Native.getNativeSize(longType) * 1);
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        // Unlike the primary encoder, this loop steps the index by one, so each byte of the
        // address is extracted once.
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            int shift = index * 8;
            bytes[index] = (byte) (int) (((255L << shift) & address) >> shift);
        }
        // Same rolling-key scheme as encodePrimaryAddress with a different starting key, so the
        // two handles encode the same address differently.
        int key = 1907840762;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            int inverted = ~(original & 0xff);
            byte keyByte = (byte) (key & 0xff);
            bytes[i] = (byte) (original ^ keyByte);
            Class<Integer> intType = int.class;
            int left = key << BitUtil.shiftFor(intType, 8, i);
            int right = key >>> (Native.getNativeSize(intType) * 8 - 1 - BitUtil.shiftFor(intType, 8, i));
            key = (left | right) * inverted;
        }
        long value = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            value |= (long) (bytes[i] & 0xff) << i * 8;
        }
        block.setLong(0L, value);
        return block;
    }

    /**
     * XOR with a fixed constant, reversible by applying the same XOR.
     */
    private NativeBlock encodeSecondaryAddress(long address) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class) * 1);
        block.setLong(0L, address ^ 0xb5ee401L);
        return block;
    }

    public void releaseSecondary() {
        try {
            secondaryBuffer.dispose();
        } finally {
            secondaryBuffer = null;
        }
        try {
            secondaryHolder.dispose();
        } finally {
            secondaryHolder = null;
        }
        try {
            secondaryHandle.dispose();
        } finally {
            secondaryHandle = null;
        }
    }

    /**
     * Same three-step rebuild as allocatePrimary: the buffer is length + 105 bytes and the holder
     * points 66 bytes in.
     */
    public void allocateSecondary(int length) {
        secondaryLength = length;
        NativeBlock oldBuffer = secondaryBuffer;
        if (oldBuffer != null) {
            try {
                oldBuffer.dispose();
            } finally {
                secondaryBuffer = null;
            }
        }
        secondaryBuffer = new NativeBlock(Native.getNativeSize(byte.class) * length + secondaryPadding);
        NativeBlock oldHolder = secondaryHolder;
        if (oldHolder != null) {
            try {
                oldHolder.dispose();
            } finally {
                secondaryHolder = null;
            }
        }
        NativeBlock holder = secondaryHolder = new NativeBlock(Native.getNativeSize(long.class) * 1);
        holder.setPointer(0L, new Pointer(Pointer.nativeValue(secondaryBuffer) + secondaryOffset));
        NativeBlock oldHandle = secondaryHandle;
        if (oldHandle != null) {
            try {
                oldHandle.dispose();
            } finally {
                secondaryHandle = null;
            }
        }
        secondaryHandle = encodeSecondaryAddress(Pointer.nativeValue(secondaryHolder));
    }

    /**
     * Mirrors setPrimaryPointer: the holder ends up pointing at the caller's memory, not at the
     * freshly allocated buffer.
     */
    public void setSecondaryPointer(Pointer pointer) {
        allocateSecondary(Native.POINTER_SIZE);
        secondaryHolder.setPointer(0L, pointer);
    }

    public void releaseBytes() {
        try {
            byteBuffer.dispose();
        } finally {
            byteBuffer = null;
        }
        try {
            byteHolder.dispose();
        } finally {
            byteHolder = null;
        }
        try {
            byteHandle.dispose();
        } finally {
            byteHandle = null;
        }
    }

    /**
     * The result handle is the result holder's address XORed with a fixed constant.
     */
    private NativeBlock encodeResultAddress(long address) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class) * 1);
        block.setLong(0L, address ^ 0x2d1b4ffL);
        return block;
    }

    /**
     * The buffer size is length bytes plus bytePadding; byteLength records length so readBytes
     * later knows how many bytes to copy back.
     */
    public void allocateBytes(int length) {
        byteLength = length;
        NativeBlock oldBuffer = byteBuffer;
        if (oldBuffer != null) {
            try {
                oldBuffer.dispose();
            } finally {
                byteBuffer = null;
            }
        }
        byteBuffer = new NativeBlock(Native.getNativeSize(byte.class) * length + bytePadding);
        NativeBlock oldHolder = byteHolder;
        if (oldHolder != null) {
            try {
                oldHolder.dispose();
            } finally {
                byteHolder = null;
            }
        }
        NativeBlock holder = byteHolder = new NativeBlock(Native.getNativeSize(long.class) * 1);
        holder.setPointer(0L, new Pointer(Pointer.nativeValue(byteBuffer) + byteOffset));
        NativeBlock oldHandle = byteHandle;
        if (oldHandle != null) {
            try {
                oldHandle.dispose();
            } finally {
                byteHandle = null;
            }
        }
        byteHandle = encodeByteAddress(Pointer.nativeValue(byteHolder));
    }

    public void allocateInts(int length) {
        intLength = length;
        NativeBlock oldBuffer = intBuffer;
        if (oldBuffer != null) {
            try {
                oldBuffer.dispose();
            } finally {
                intBuffer = null;
            }
        }
        // Sized in native ints, not bytes: for 3 ints the buffer is 4 * 3 + 117 = 129 bytes, and
        // data written at offset 76 ends at byte 88.
        intBuffer = new NativeBlock(Native.getNativeSize(int.class) * length + intPadding);
        NativeBlock oldHolder = intHolder;
        if (oldHolder != null) {
            try {
                oldHolder.dispose();
            } finally {
                intHolder = null;
            }
        }
        NativeBlock holder = intHolder = new NativeBlock(Native.getNativeSize(long.class) * 1);
        holder.setPointer(0L, new Pointer(Pointer.nativeValue(intBuffer) + intOffset));
        NativeBlock oldHandle = intHandle;
        if (oldHandle != null) {
            try {
                oldHandle.dispose();
            } finally {
                intHandle = null;
            }
        }
        intHandle = encodeIntAddress(Pointer.nativeValue(intHolder));
    }

    /**
     * Copies byteLength bytes from byteOffset, so after writeBytes and execute it returns the same
     * number of bytes that were written, in whatever state the buffer is then in.
     */
    public byte[] readBytes() {
        NativeBlock buffer = byteBuffer;
        if (buffer == null) {
            throw sneakyThrow(new IOException(decode((byte) 0, -81, (short) 0, -2096297309, -39769618).intern()));
        }
        int length = byteLength;
        byte[] data = new byte[length];
        buffer.read(byteOffset, data, 0, length);
        return data;
    }

    /**
     * Reallocates the int group to values.length before copying, so earlier contents and handles
     * are replaced.
     */
    public void writeInts(int[] values) {
        allocateInts(values.length);
        intBuffer.write(intOffset, values, 0, values.length);
    }

    /**
     * Sets the shared table and the three bases used by decode; the static initializer calls it
     * before any decode.
     */
    public static void initTables() {
        byteTable = new byte[]{1, 1, 9, 3, 70, -69, -21, 17, 22, -31, 13, -1, 0, -15, 51, -35, -15, -5, 55, -44, 9, -6, -4,
                27, -32, 15, -14, 83, -76, 0, 11, -2, 67, -84, 1, -2, 8, 1, 1, 9, 3, 70, -69, -21, 17, 22, -31, 13, -1,
                0, -15, 51, -50, 6, 37, -31, -12, 13, -7, 9, 25, -34, 9, -6, -4, 27, -32, 15, -14, 83, -76, 0, 11, -2,
                67, -84, 1, -2, 8, 1, 1, 9, 3, 70, -83, 15, -11, 7, -12, 15, -8, 77, -78, -1, 6, -11, 19, -17, 17, -11,
                9, -2, 1, 68, -83, 1, 13, -15, 15, -8, 12, -17, 17, -15, 80, -76, 0, 11, 65, -76, 0, 11, -2, 67, -84, 1,
                -2, 8, 54, -35, -8, 57, -1, -22, -46, 65, -41, 41, -20, -11, 0, 1, -11, -22, 44, 26, -60, 0, 26, -12, 0,
                0, 0, 0};
        charBase = 39769727;
        lengthBase = 119;
        tableBase = 2096297309;
    }

    /**
     * Runs releaseAll when the object is finalized, which throws at the first group whose blocks
     * are not all present.
     */
    @Override
    public void finalize() {
        releaseAll();
    }

    /**
     * Releases the groups in a fixed order; an exception from one group stops the later groups
     * from being released.
     */
    public void releaseAll() {
        releasePrimary();
        releaseSecondary();
        releaseBytes();
        releaseInts();
        releaseResult();
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An inner JNA Memory subclass whose dispose only delegates to Memory.dispose, which frees the
     * native allocation.
     */
    public class NativeBlock extends Memory {

        public NativeBlock(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            super.dispose();
        }
    }

    // Members its callers use (added from the callers).
    public byte[] read() {
        return new byte[0];
    }
    public int readCount() throws java.io.IOException {
        return 0;
    }
    public void write(byte[] a0) {
    }
    public void writeCount(int a0) {
    }
    // End of the members added from the callers.
}
