/*
 * Keeps two chains of JNA native memory blocks and uses them to read one int through a native
 * routine. allocate frees any old blocks and builds the first chain: primary holds the requested
 * bytes plus a salt, secondary holds a pointer 70 bytes into primary, and tertiary holds
 * secondary's address XOR-masked. setAddress runs allocate and then overwrites secondary's pointer
 * with a pointer the caller supplies. readInt needs tertiary to exist. It builds a second chain
 * (readBuffer, intBuffer pointing 84 bytes into it, pointerBuffer holding intBuffer's address
 * byte-scrambled), passes pointerBuffer and tertiary to Registry.INSTANCE, and reads back the int
 * at that offset. close frees both chains. The static counter fields are shared by every instance
 * and rewritten on most calls.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitMixer;
import unnamed.BitUtil;
import unnamed.IntMath;

public class NativeStore {
    /**
     * Every char produced by decode is XOR-ed with this key. initKey sets it, and the static block
     * calls initKey before the first decode, so the key is in place when text is computed.
     */
    private static long stringKey;
    // counter and flowRegister only steer the opaque branches below
    private static int counter = 1;
    public static String text;
    /**
     * allocate adds this many bytes to primary's length, so allocate(8) requests 8 + 115 = 123
     * bytes.
     */
    private static int lengthSalt;
    /**
     * The pointer that allocate stores in secondary targets primary's address plus this many
     * bytes.
     */
    private static int addressOffset;
    /**
     * readInt adds this many bytes to readBuffer's length: 4 + 127 = 131 bytes for a 4-byte int.
     */
    private static int intSize;
    /**
     * The same offset is used twice: intBuffer's pointer targets readBuffer plus this many bytes,
     * and readInt reads its result from that offset.
     */
    private static int longOffset;
    private static int flowRegister;
    private int size = 0;
    /**
     * These three fields are null until allocate runs, and disposeMain sets them back to null.
     */
    private NativeBlock primary = null;
    private NativeBlock secondary = null;
    private NativeBlock tertiary = null;
    /**
     * readInt rebuilds these three fields on each call, and disposeAux frees them.
     */
    private NativeBlock readBuffer = null;
    private NativeBlock intBuffer = null;
    private NativeBlock pointerBuffer = null;

    static {
        // Must run before decode below, so that stringKey already holds its value when text is
        // built.
        initKey();
        text = new String(decode("")
                .intern());
        lengthSalt = 115;
        addressOffset = 70;
        intSize = 127;
        longOffset = 84;
        int current = counter;
        // (a & b) + (a | b) equals a + b. With counter at 1 this gives 1 + 0x15 = 22, so
        // flowRegister starts at 22.
        int step = (current & 0x15) + (current | 0x15);
        flowRegister = step % 128;
        int parity = step % 2;
    }

    // Stores the value XOR-masked in a fresh long-sized block.
    private NativeBlock wrapLong(long value) {
        try {
            Class<Long> longType;
            // The block is sized to one native long (8 bytes) and holds the single masked value at
            // offset 0.
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            // XOR with a fixed constant can be undone by XOR-ing again with the same constant. For
            // example, an address of 0x1000 is stored as 0x27143944.
            long masked = value ^ 0x27142944L;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                // Reflective Memory.setLong(offset, value). args[0] is the offset (0) and args[1]
                // is the value, matching the parameter order.
                NativeBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int flow = flowRegister;
            int common = flow & 0x57;
            int next = ((flow | 0x57) & ~common) - ~-(-(common << 1)) - 1;
            counter = next % 128;
            int parity = next % 2;
            return block;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Frees primary, then secondary, then tertiary. Each field is cleared in a finally block, so a
     * later close or allocate cannot dispose the same Memory twice, even if a dispose call throws.
     */
    public void disposeMain() {
        int flow = flowRegister;
        int step = (flow & 0x21) + (flow | 0x21);
        counter = step % 128;
        int parity = step % 2;
        int one = 1;
        int odd = parity == 0 ? 0 : 1;
        primaryDone: {
            try {
                if (odd != 0) {
                    if (primary != null) primary.dispose();
                    break primaryDone;
                }
                if (primary != null) primary.dispose();
            } finally {
                primary = null;
            }
            throw null;
        }
        int counterNow = counter;
        int step2 = (counterNow ^ 0xd) + ((counterNow & 0xd) << 1);
        flowRegister = step2 % 128;
        int parity2 = step2 % 2;
        int common = counterNow & 0x53;
        int step3 = common - ~(counterNow ^ 0x53 | common) - 1;
        flowRegister = step3 % 128;
        int branch = step3 % 2 != 0 ? 65 : 72;
        secondaryDone: {
            try {
                if (branch == 72) {
                    if (secondary != null) secondary.dispose();
                    break secondaryDone;
                }
                if (secondary != null) secondary.dispose();
            } finally {
                secondary = null;
            }
            throw null;
        }
        int counterAfter = counter;
        int step4 = (counterAfter ^ 0x75) + ((counterAfter & 0x75) << 1);
        flowRegister = step4 % 128;
        int odd2 = step4 % 2 != 0 ? 0 : 1;
        tertiaryDone: {
            try {
                if (odd2 != 0) {
                    if (tertiary != null) tertiary.dispose();
                    break tertiaryDone;
                }
                if (tertiary != null) tertiary.dispose();
            } finally {
                tertiary = null;
            }
            throw null;
        }
        int flowNow = flowRegister;
        int common2 = flowNow & 0x75;
        int rest = (flowNow | 0x75) & ~common2;
        int doubled = -(-(common2 << 1));
        int step5 = (rest & doubled) + (rest | doubled);
        counter = step5 % 128;
        if ((step5 % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        int trap = 54 / 0;
    }

    /**
     * Rebuilds the main chain, disposing each old block before its replacement is created. The
     * order matters: tertiary is computed from the new secondary's address, so it must come last.
     */
    public void allocate(int size) {
        try {
            int flow = flowRegister;
            int common = flow & 0x49;
            int step = common - ~-(-(flow ^ 0x49 | common)) - 1;
            counter = step % 128;
            released: {
                if ((step % 2 == 0 ? 36 : 56) != 56) {
                    // The requested size is kept in the field. The allocation below reads the
                    // parameter, not the field.
                    this.size = size;
                    NativeBlock current = primary;
                    int present;
                    int trap = 58 / 0;
                    present = current != null ? 74 : 6;
                    if (present != 74) {
                        break released;
                    }
                } else {
                    this.size = size;
                    if ((primary != null ? 87 : 37) == 37) {
                        break released;
                    }
                }
                int step2 = (flow & 0x49) + (flow | 0x49);
                counter = step2 % 128;
                int branch = step2 % 2 == 0 ? 12 : 98;
                primaryDone: {
                    try {
                        if (branch == 98) {
                            primary.dispose();
                            break primaryDone;
                        }
                        primary.dispose();
                    } finally {
                        primary = null;
                    }
                    throw null;
                }
                int counterNow = counter;
                int common2 = counterNow & 0x6f;
                int merged = -(-(counterNow ^ 0x6f | common2));
                int step3 = (common2 & merged) + (merged | common2);
                flowRegister = step3 % 128;
                int parity = step3 % 2;
            }
            // A byte has native size 1, so byteCount equals size.
            int byteCount = Native.getNativeSize(byte.class) * size;
            int salt = lengthSalt;
            // (~s & b | ~b & s) is b ^ s and ((s & b) << 1) is twice the shared bits, so the sum
            // is byteCount + salt. With size 8 that is 8 + 115 = 123 bytes.
            primary = new NativeBlock((~salt & byteCount | ~byteCount & salt) + ((salt & byteCount) << 1));
            // Any old secondary is disposed, and the field cleared, before a new one is allocated.
            // Otherwise its native memory would stay allocated with no reference to free it.
            NativeBlock oldSecondary = secondary;
            if ((oldSecondary != null ? 1 : 0) != 0) {
                int flow2 = flowRegister;
                int common3 = flow2 & 0x75;
                int step4 = common3 + (flow2 ^ 0x75 | common3);
                counter = step4 % 128;
                int branch2 = step4 % 2 == 0 ? 21 : 63;
                secondaryDone: {
                    try {
                        if (branch2 != 21) {
                            oldSecondary.dispose();
                            break secondaryDone;
                        }
                        oldSecondary.dispose();
                    } finally {
                        secondary = null;
                    }
                    int trap = 85 / 0;
                }
            }
            Class<Long> longType = long.class;
            long pointerSize = Native.getNativeSize(longType) * 1;
            // secondary is one long wide, enough to hold a single native address at offset 0.
            NativeBlock holder = secondary = new NativeBlock(pointerSize);
            NativeBlock data = primary;
            long address;
            try {
                Object[] args = {data};
                // Pointer.nativeValue returns the raw address behind primary, which is the base
                // for the offset below.
                address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // If primary sits at 0x1000, the stored pointer targets 0x1000 + 70 = 0x1046, inside
            // the 123-byte block from the example above.
            long shifted = address + addressOffset;
            Object pointer;
            try {
                Object[] args = {shifted};
                // new Pointer(long) only wraps an address. It allocates nothing and owns nothing,
                // so freeing is still done only through primary.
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
                // Writes the shifted pointer into secondary at offset 0. secondary now points into
                // primary.
                NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBlock oldTertiary = tertiary;
            if ((oldTertiary != null ? 1 : 0) == 1) {
                int step5 = flowRegister + 87 - 1;
                int step6 = ~step5 + ((step5 & ~0) << 1);
                counter = step6 % 128;
                int branch3 = step6 % 2 == 0 ? 1 : 0;
                tertiaryDone: {
                    try {
                        if (branch3 != 1) {
                            oldTertiary.dispose();
                            break tertiaryDone;
                        }
                        oldTertiary.dispose();
                    } finally {
                        tertiary = null;
                    }
                    throw null;
                }
            }
            NativeBlock holderNow = secondary;
            long holderAddress;
            try {
                Object[] args = {holderNow};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The masked address must be taken from the new secondary. That is why this step
            // follows secondary's creation, and why tertiary was freed just before it.
            tertiary = wrapLong(holderAddress);
            int flow3 = flowRegister;
            int common4 = flow3 & 0x7b;
            int merged2 = flow3 ^ 0x7b | common4;
            int step7 = (common4 & merged2) + (merged2 | common4);
            counter = step7 % 128;
            int parity2 = step7 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Frees readBuffer, then intBuffer, then pointerBuffer, clearing each field in a finally block
     * as disposeMain does. It is used by close.
     */
    public void disposeAux() {
        int current = counter;
        int step = (current & 0x4d) + (current | 0x4d);
        flowRegister = step % 128;
        int parity = step % 2;
        try {
            if (readBuffer != null) readBuffer.dispose();
        } finally {
            readBuffer = null;
        }
        int counterNow = counter;
        int bumped = counterNow + 96;
        int step2 = (bumped & ~0) + (bumped | 0xffffffff);
        flowRegister = step2 % 128;
        int parity2 = step2 % 2;
        int common = counterNow & 0x6d;
        int step3 = common + (counterNow ^ 0x6d | common);
        flowRegister = step3 % 128;
        int parity3 = step3 % 2;
        try {
            if (intBuffer != null) intBuffer.dispose();
        } finally {
            intBuffer = null;
        }
        int flowNow = flowRegister;
        int step4 = (flowNow & 0x3d) + (flowNow | 0x3d);
        counter = step4 % 128;
        int parity4 = step4 % 2;
        int step5 = ((flowNow | 0x4b) << 1) - (~flowNow & 0x4b | flowNow & ~0x4b);
        counter = step5 % 128;
        int parity5 = step5 % 2;
        try {
            if (pointerBuffer != null) pointerBuffer.dispose();
        } finally {
            pointerBuffer = null;
        }
        int step6 = counter + 121;
        int flowAfter = step6 % 128;
        flowRegister = flowAfter;
        int parity6 = step6 % 2;
        int common2 = flowAfter & 0x15;
        int step7 = ((flowAfter | 0x15) & ~common2) + (common2 << 1);
        counter = step7 % 128;
        if ((step7 % 2 == 0 ? 74 : 87) != 74) {
            return;
        }
        throw null;
    }

    // The first character of the encoded string is the XOR key for the rest.
    private static String decode(String encoded) {
        Object chars = encoded;
        if (encoded != null) {
            chars = encoded.toCharArray();
            int step = flowRegister + 83;
            counter = step % 128;
            int parity = step % 2;
        }
        // If encoded is null, chars stays null and the read of source[0] throws a
        // NullPointerException.
        char[] source = (char[]) chars;
        char key = source[0];
        char[] out = new char[source.length - 1];
        for (int k = 1; (k < source.length ? 1 : 0) == 1; k++) {
            int step = flowRegister + 15;
            counter = step % 128;
            int parity = step % 2;
            // Multiplication binds tighter than XOR, so this is source[k] ^ (k * key) ^ stringKey.
            // The long result is cut to its low 16 bits by the char cast.
            out[k - 1] = (char) (int) (source[k] ^ k * key ^ stringKey);
        }
        return new String(out);
    }

    /**
     * Builds a fresh main chain sized for one pointer, then replaces the pointer in secondary with
     * the caller's pointer. Both branches below do the same work.
     */
    public void setAddress(Pointer pointer) {
        try {
            int current = counter;
            int step = ((current ^ 0x63 | current & 0x63) << 1) - (~current & 0x63 | current & ~0x63);
            flowRegister = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                // Native.POINTER_SIZE plus the 115-byte salt sets primary's size, and secondary
                // and tertiary are rebuilt around it.
                allocate(Native.POINTER_SIZE);
                NativeBlock holder = secondary;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] types = new Class[2];
                    types[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<NativeBlock> blockClass = NativeBlock.class;
                    types[1] = Pointer.class;
                    // Overwrites the pointer into primary that allocate stored. tertiary still
                    // holds secondary's masked address, so the chain now leads to the caller's
                    // pointer instead of primary.
                    blockClass.getMethod("setPointer", types).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocate(Native.POINTER_SIZE);
                NativeBlock holder = secondary;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] types = new Class[2];
                    types[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<NativeBlock> blockClass = NativeBlock.class;
                    types[1] = Pointer.class;
                    blockClass.getMethod("setPointer", types).invoke(holder, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int counterNow = counter;
            int doubled = (counterNow | 0x75) << 1;
            int negated = -(counterNow ^ 0x75);
            int step2 = (doubled & negated) + (negated | doubled);
            flowRegister = step2 % 128;
            int parity = step2 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns one int produced by the Registry call. A successful allocate or setAddress must come
     * first, with no close in between.
     */
    public int readInt() {
        try {
            int current = counter;
            int common = current & 0x6b;
            int step = ((current ^ 0x6b | common) << 1) - ~-((current | 0x6b) & ~common) - 1;
            int flowNow = step % 128;
            flowRegister = flowNow;
            int parity = step % 2;
            // The IOException fires when tertiary is null, for example before any allocate or
            // after close.
            if (tertiary == null) {
                throw new IOException(decode("")
                        .intern());
            }
            int step2 = ((flowNow | 0x79) << 1) - (~flowNow & 0x79 | flowNow & ~0x79);
            int counterNow = step2 % 128;
            counter = counterNow;
            int parity2 = step2 % 2;
            int mixed = counterNow ^ 0x3f;
            int carry = (counterNow & 0x3f) << 1;
            int step3 = (mixed & carry) + (carry | mixed);
            int flowAfter = step3 % 128;
            flowRegister = flowAfter;
            int parity3 = step3 % 2;
            // The old read block is freed before reallocation, as in allocate.
            NativeBlock oldRead = readBuffer;
            if ((oldRead != null ? 0 : 1) == 0) {
                flowAfter += 97;
                counter = flowAfter % 128;
                int branch = flowAfter % 2 == 0 ? 20 : 39;
                readDone: {
                    try {
                        if (branch != 20) {
                            oldRead.dispose();
                            break readDone;
                        }
                        oldRead.dispose();
                    } finally {
                        readBuffer = null;
                    }
                    throw null;
                }
            }
            int intBytes;
            int padding;
            int overlap;
            // (a | b) & ~(a & b) is a ^ b, and adding twice the overlap makes the sum a + b. That
            // gives 4 + 127 = 131 bytes.
            readBuffer = new NativeBlock((((intBytes = Native.getNativeSize(int.class) * 1) | (padding = intSize)) & ~(overlap = intBytes & padding)) + (overlap << 1));
            NativeBlock oldInt = intBuffer;
            if ((oldInt != null ? 0 : 1) != 1) {
                int flow2 = flowRegister;
                int step4 = ((flow2 ^ 0x1d | flow2 & 0x1d) << 1) - ~-(~flow2 & 0x1d | flow2 & ~0x1d) - 1;
                counter = step4 % 128;
                int parity4 = step4 % 2;
                try {
                    oldInt.dispose();
                } finally {
                    intBuffer = null;
                }
                int counter2 = counter;
                int step5 = ((counter2 | 0x15) << 1) - (counter2 ^ 0x15);
                flowRegister = step5 % 128;
                int parity5 = step5 % 2;
            }
            Class longType;
            // intBuffer is one long wide and will hold a pointer into readBuffer.
            NativeBlock holder = intBuffer = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            NativeBlock data = readBuffer;
            long address;
            try {
                Object[] args = {data};
                address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Points 84 bytes into the 131-byte readBuffer, which leaves room for the 4-byte int
            // read later at that same offset.
            long shifted = address + longOffset;
            Object pointer;
            try {
                Object[] args = {shifted};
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
                NativeBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            NativeBlock oldPointer = pointerBuffer;
            if ((oldPointer != null ? 0 : 1) != 1) {
                int counter3 = counter;
                int common2 = counter3 & 0x17;
                int step6 = ((counter3 | 0x17) & ~common2) + (common2 << 1);
                flowRegister = step6 % 128;
                int branch2 = step6 % 2 != 0 ? 0 : 1;
                pointerDone: {
                    try {
                        if (branch2 == 1) {
                            oldPointer.dispose();
                            break pointerDone;
                        }
                        oldPointer.dispose();
                    } finally {
                        pointerBuffer = null;
                    }
                    throw null;
                }
                int flow3 = flowRegister;
                int step7 = ((flow3 ^ 0x41 | flow3 & 0x41) << 1) - ~-(~flow3 & 0x41 | flow3 & ~0x41) - 1;
                counter = step7 % 128;
                int parity6 = step7 % 2;
            }
            NativeBlock holderNow = intBuffer;
            long holderAddress;
            try {
                Object[] args = {holderNow};
                holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The Registry call sees intBuffer's address only in the byte-scrambled form that
            // decodeBlock stores in a new long-sized block.
            NativeBlock encoded = pointerBuffer = decodeBlock(holderAddress);
            // Both arguments must be complete at this point: pointerBuffer for the read chain,
            // tertiary for the chain built by allocate or setAddress.
            Registry.INSTANCE._CiqoUC3HNRmuwpHcRE2NsvgmjEMaozB5Guzbt8K8F94C(encoded, tertiary);
            NativeBlock result = readBuffer;
            long offset = longOffset;
            int value;
            try {
                Object[] args = {offset};
                // Reads the int at offset 84 of readBuffer, the exact address intBuffer points to.
                // The value returned is whatever that location holds once the Registry call
                // returns.
                value = (Integer) NativeBlock.class.getMethod("getInt", longType).invoke(result, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int counter4 = counter;
            int common3 = counter4 & 0x53;
            int merged = counter4 ^ 0x53 | common3;
            int step8 = (common3 & merged) + (merged | common3);
            flowRegister = step8 % 128;
            if ((step8 % 2 == 0 ? 73 : 83) != 73) {
                int trap = 43 / 0;
                return value;
            }
            return value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Scrambles the bytes of the value with a rolling mask and stores the result in a long-sized block.
    private NativeBlock decodeBlock(long value) {
        // Works in three passes: split the value into bytes, transform each byte with a mask that
        // changes after every byte, then pack the bytes back into a long and store it at offset 0.
        try {
            Class<Long> longType;
            NativeBlock block = new NativeBlock(Native.getNativeSize(longType = long.class) * 1);
            // Holds one entry per byte of a native long: 8 / 1 = 8 entries.
            byte[] buf = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int flow = flowRegister;
            int step = (flow & 3) + (flow | 3);
            counter = step % 128;
            int parity = step % 2;
            int n = 0;
            while ((n < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 33 : 62) != 62) {
                int flowNow = flowRegister;
                int step2 = (flowNow ^ 0x12) + ((flowNow & 0x12) << 1) - 1;
                counter = step2 % 128;
                int parity2 = step2 % 2;
                int shift = n * 8;
                // Takes bits 8n to 8n+7, least significant byte first. For example, value 0x1122
                // gives buf[0] = 0x22 and buf[1] = 0x11.
                buf[n] = (byte) (int) ((255L << shift & value) >> shift);
                // (n ^ 1) + ((n & 1) << 1) equals n + 1. For n = 1 it gives 0 + 2 = 2.
                n = ((n & 1) << 1) + (n ^ 1);
                int step3 = (flowNow & 0x71) + (flowNow | 0x71);
                counter = step3 % 128;
                int parity3 = step3 % 2;
            }
            int current = counter;
            int common = current & 0x19;
            int merged = current | 0x19;
            int step4 = (common ^ merged) + ((merged & common) << 1);
            flowRegister = step4 % 128;
            int parity4 = step4 % 2;
            int mask = 3153583;
            int i = 0;
            while ((i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 76 : 21) != 21) {
                int counterNow = counter;
                int common2 = counterNow & 0x39;
                int merged2 = -(-(counterNow ^ 0x39 | common2));
                int step5 = (common2 & merged2) + (merged2 | common2);
                flowRegister = step5 % 128;
                int parity5 = step5 % 2;
                byte original = buf[i];
                int unsigned = original & 0xff;
                int unsignedCopy = unsigned & ~0;
                byte maskByte = (byte) (mask & 0xff);
                // The expression reduces to original ^ maskByte. For example, byte 0x22 with mask
                // byte 0x0F becomes 0x2D.
                buf[i] = (byte) ((~original & ~0 | original & 0) & maskByte | ~(maskByte & ~0) & (maskByte | 0xffffffff) & original);
                Class<Integer> intType = int.class;
                int shiftedLeft = mask << BitUtil.shiftFor(intType, 8, i);
                int intBits = Native.getNativeSize(intType) * 8;
                // For a 4-byte int this is (-1 << 1) - ~32 = -2 + 33 = 31.
                int adjusted = ((intBits | 0xffffffff) << 1) - ~intBits;
                int negShift = -BitUtil.shiftFor(intType, 8, i);
                int overlap = adjusted & negShift;
                // The shift amount reduces to 31 minus the BitUtil.shiftFor result, and the
                // multiplier reduces to ~unsigned, because (x | -1) is -1. So the next mask
                // depends on the previous mask and on the original value of the byte just
                // processed.
                mask = (mask >>> ((negShift | adjusted) & ~overlap) + (overlap << 1) | shiftedLeft)
                        * ((unsigned | 0xffffffff) & ((unsignedCopy | 0xffffffff) & ~(unsignedCopy & ~0)));
                i++;
                int step6 = flowRegister + 25;
                counter = step6 % 128;
                int parity6 = step6 % 2;
            }
            int counter2 = counter;
            int common3 = counter2 & 5;
            int step7 = common3 + (counter2 ^ 5 | common3);
            flowRegister = step7 % 128;
            int parity7 = step7 % 2;
            // Packs the scrambled bytes back into a long, with buf[k] going to bits 8k to 8k+7.
            long result = 0L;
            int k = 0;
            while (true) {
                Class<Long> longClass = long.class;
                if ((k < Native.getNativeSize(longClass) / Native.getNativeSize(byte.class) ? 0 : 1) != 0) {
                    try {
                        Object[] args = new Object[2];
                        args[1] = result;
                        args[0] = 0L;
                        // Runs only once k has reached the long's byte count: the packed result is
                        // written at offset 0 and the block is returned.
                        NativeBlock.class.getMethod("setLong", longClass, longClass).invoke(block, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int flow2 = flowRegister;
                    int common4 = flow2 & 0xf;
                    int rest = (flow2 | 0xf) & ~common4;
                    int doubled = -(-(common4 << 1));
                    int step8 = (rest ^ doubled) + ((rest & doubled) << 1);
                    counter = step8 % 128;
                    if ((step8 % 2 == 0 ? 42 : 53) != 53) {
                        int trap = 10 / 0;
                        return block;
                    }
                    return block;
                }
                int flow3 = flowRegister;
                int common5 = flow3 & 0x37;
                int step9 = ((flow3 | 0x37) & ~common5) + (common5 << 1);
                int counter3 = step9 % 128;
                counter = counter3;
                int parity8 = step9 % 2;
                result |= (long) (buf[k] & 0xff) << k * 8;
                // The next index comes from BitMixer.mix. The loop exits only when that index
                // reaches 8 or more.
                k = BitMixer.mix((k | 0x4f) << 1, k ^ 0x4f, -77, -1);
                int common6 = counter3 & 0x17;
                int merged3 = counter3 | 0x17;
                int step10 = ((common6 | merged3) << 1) - (common6 ^ merged3);
                flowRegister = step10 % 128;
                int parity9 = step10 % 2;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets stringKey to its fixed value. Calling it again writes the same value.
     */
    public static void initKey() {
        stringKey = -3864335188061065677L;
    }

    /**
     * Delegates to close, so blocks still held when the object is finalized are disposed. Because
     * close nulls each field, calling it again later does not free anything twice.
     */
    @Override
    public void finalize() {
        int flow = flowRegister;
        int step = IntMath.add(flow ^ 0x18, (flow & 0x18) << 1, 0, 1);
        counter = step % 128;
        int odd = step % 2 == 0 ? 0 : 1;
        close();
        if (odd != 1) {
            int trap = 20 / 0;
        }
        int current = counter;
        int step2 = (current & 0x65) + (current | 0x65);
        flowRegister = step2 % 128;
        if ((step2 % 2 != 0 ? 62 : 88) == 88) {
            return;
        }
        throw null;
    }

    /**
     * Frees the main chain and then the read chain. After this, readInt throws an IOException
     * until allocate or setAddress runs again.
     */
    public void close() {
        int flow = flowRegister;
        int common = flow & 0x7d;
        int merged = flow | 0x7d;
        int step = (common ^ merged) + ((merged & common) << 1);
        counter = step % 128;
        int parity = step % 2;
        disposeMain();
        disposeAux();
        int current = counter;
        int common2 = current & 0x69;
        int merged2 = -(-(current ^ 0x69 | common2));
        int step2 = (common2 & merged2) + (merged2 | common2);
        flowRegister = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    /**
     * Erasure makes the cast to T unchecked, so checked exceptions pass through methods that do
     * not declare them. Callers write "throw sneakyThrow(t)" so the compiler sees a throw, but
     * this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A JNA Memory block created by this store. Because it is an inner class, each instance is
     * tied to the NativeStore that created it.
     */
    public class NativeBlock extends Memory {
        private static byte[] table = null;
        private static int seed;
        private static int index;
        private static int state;

        static {
            initTable();
            index = 0;
            state = 1;
        }

        /**
         * Memory's constructor allocates size bytes of native memory. Disposing the block frees
         * them.
         */
        public NativeBlock(long size) {
            super(size);
        }

        private static String decodeText(int start, byte step, short length) {
            byte[] source = table;
            int code = start * 4 + 104;
            int count = 8 - length * 3;
            int pos = step * 2 + 4;
            byte[] out = new byte[count];
            int k;
            if (source == null) {
                code = count + -code + 3;
                pos++;
                k = 0;
            } else {
                k = 0;
            }
            while (true) {
                int next = k + 1;
                out[k] = (byte) code;
                if (next == count) {
                    return new String(out, 0);
                }
                code = code + -source[pos] + 3;
                pos++;
                k = next;
            }
        }

        private static void initTable() {
            table = new byte[]{};
            seed = 53;
        }

        /**
         * Frees the native memory through Memory.dispose and then advances the static index and
         * state fields.
         */
        @Override
        public void dispose() {
            try {
                int current = state;
                int mixed = current ^ 0x65;
                int carry = -(-((current & 0x65) << 1));
                int step = (mixed & carry) + (carry | mixed);
                index = step % 128;
                int branch = step % 2 != 0 ? 65 : 85;
                super.dispose();
                if (branch == 65) {
                    try {
                        Class<Object> objectClass = Object.class;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        ((Integer) objectClass.getMethod(decodeText(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int next = index + 88 - 1;
                state = next % 128;
                int parity = next % 2;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Rethrows any Throwable unchecked, as the outer class's version does, so dispose can pass
         * on failures from its reflective call.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
