/*
 * Manages two groups of JNA native memory blocks that are handed to one native call. allocate
 * builds the first group: a byte block padded by sizeA, a pointer cell aimed offsetA bytes into
 * it, and a cell holding that pointer cell's address XORed with a constant. isReady must run after
 * allocate: it builds the second group the same way, with a byte-by-byte masked address instead of
 * the XOR, passes both address cells to the native library and reports whether the byte the second
 * pointer cell aims at is nonzero. All memory writes go through reflection, and checked exceptions
 * leave unchecked via sneakyThrow.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;

public class NativeBuffer3 {

    private static long xorKey;
    private static char[] keyChars;

    static {
        // initStatics must run first because decodeString reads xorKey and keyChars.
        initStatics();
        label = new String(decodeString('\u3170', 45, 50).intern());
        sizeA = 133;
        offsetA = 102;
        sizeB = 133;
        offsetB = 94;
    }

    /**
     * Each output char is keyChars[keyInt + i] XOR i * xorKey XOR keyChar, cut to its low 16 bits.
     * Index i both selects the source char and varies the mask.
     */
    private static String decodeString(final char keyChar, final int length, final int keyInt) {
        final char[] chars;
        chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (keyChars[keyInt + i] ^ i * xorKey ^ keyChar);
            i += 1;
        }
        return new String(chars);
    }

    public static String label;
    private static int sizeA;
    private static int offsetA;
    private static int sizeB;
    private static int offsetB;

    /**
     * Set by allocate to the requested byte count; nothing else in the class reads it.
     */
    private int byteCount = 0;
    private NativeMemory bufferA = null;
    private NativeMemory bufferB = null;
    private NativeMemory bufferC = null;
    private NativeMemory bufferD = null;
    private NativeMemory bufferE = null;
    private NativeMemory bufferF = null;

    private NativeMemory newLongBuffer(final long bufLong) {
        try {
            NativeMemory buf1 = new NativeMemory(Native.getNativeSize(long.class) * 1);

            // The constant is a positive 32-bit value, so only the low 32 bits change. For
            // example, 0x1000 is stored as 0x653a2cb1.
            final long longv = bufLong ^ 0x653a3cb1L;

            try {
                NativeMemory.class.getMethod("setLong", long.class, long.class).invoke(buf1, 0L, longv);
            }
            catch (final Throwable t) {
                // Method.invoke wraps exceptions from the called method in an
                // InvocationTargetException, so its cause is rethrown. Lookup failures have no
                // cause and are rethrown as they are.
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            return buf1;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each finally nulls its field even if dispose throws. Such a throw still propagates, though,
     * and skips the buffers after it.
     */
    public void releaseBuffersB() {
        try {
            if (bufferD != null) bufferD.dispose();
        }
        finally {
            bufferD = null;
        }
        try {
            if (bufferE != null) bufferE.dispose();
        }
        finally {
            bufferE = null;
        }
        try {
            if (bufferF != null) bufferF.dispose();
        }
        finally {
            bufferF = null;
        }
    }

    public void releaseBuffersA() {
        try {
            if (bufferA != null) bufferA.dispose();
        }
        finally {
            bufferA = null;
        }
        try {
            if (bufferB != null) bufferB.dispose();
        }
        finally {
            bufferB = null;
        }
        try {
            if (bufferC != null) bufferC.dispose();
        }
        finally {
            bufferC = null;
        }
    }

    /**
     * Produces an eight-byte cell holding the address with each byte XORed by a key byte. The key
     * byte comes from a seed that changes after every byte and depends on the unmasked byte just
     * processed.
     */
    private NativeMemory newPointerBuffer(final long address) {
        try {
            NativeMemory buf1 = new NativeMemory(Native.getNativeSize(long.class) * 1);
            final byte[] b1 = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

            // split the value into bytes, least significant first
            for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
                final int bits = i * 8;
                // Isolates byte i. For address 0x0A0B, i = 0 gives 0x0B and i = 1 gives 0x0A.
                b1[i] = (byte) ((255L << bits & address) >> bits);
            }

            // mask every byte with a rolling key
            int seed = 1766653573;
            for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
                final byte b = b1[i];
                final int unsigned = b & 0xff;
                final byte keyByte = (byte) (seed & 0xff);
                b1[i] = (byte) (b ^ keyByte);
                final int left = seed << BitUtil.shift(int.class, 8, i);
                final int right = seed >>> (Native.getNativeSize(int.class) * 8 - BitUtil.shift(int.class, 8, i) - 1);
                // The new seed mixes shifted copies of the old seed and multiplies them by the
                // complement of the original byte, so each later key byte depends on every earlier
                // plaintext byte.
                seed = (left | right) * ~unsigned;
            }

            // join the masked bytes back into one value
            long l1 = 0L;
            for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
                // Masking with 0xff stops sign extension, so negative bytes don't set high bits.
                l1 |= (long) (b1[i] & 0xff) << i * 8;
            }
            try {
                NativeMemory.class.getMethod("setLong", long.class, long.class).invoke(buf1, 0L, l1);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            return buf1;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Releases the first group, then the second.
     */
    public void releaseAll() {
        releaseBuffersA();
        releaseBuffersB();
    }

    /**
     * With size 16, bufferA gets 16 + 133 = 149 bytes and bufferB points at bufferA's address +
     * 102. Each old block is disposed before its replacement is made.
     */
    public void allocate(final int size) {
        try {
            byteCount = size;
            if (bufferA != null) {
                try {
                    bufferA.dispose();
                }
                finally {
                    bufferA = null;
                }
            }
            bufferA = new NativeMemory(Native.getNativeSize(byte.class) * size + sizeA);
            if (bufferB != null) {
                try {
                    bufferB.dispose();
                }
                finally {
                    bufferB = null;
                }
            }
            bufferB = new NativeMemory(Native.getNativeSize(long.class) * 1);
            long bbLong = Pointer.nativeValue(bufferA) + offsetA;
            final Pointer buf2PtrValue;
            try {
                // Pointer's long-address constructor isn't public, so it is reached through
                // reflection.
                buf2PtrValue = Pointer.class.getDeclaredConstructor(long.class).newInstance(bbLong);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            try {
                NativeMemory.class.getMethod("setPointer", long.class, Pointer.class).invoke(bufferB, 0L, buf2PtrValue);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            if (bufferC != null) {
                try {
                    bufferC.dispose();
                }
                finally {
                    bufferC = null;
                }
            }
            // bufferC stores bufferB's address, not its contents, so later changes to bufferB are
            // seen through bufferC without rebuilding it.
            bufferC = newLongBuffer(Pointer.nativeValue(bufferB));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public boolean isReady() {
        try {
            boolean returnValue = true;

            // The first group from allocate must exist before the native call.
            if (bufferC == null) {
                throw new IOException(decodeString('\uc4c0', 50, 0).intern());
            }

            if (bufferD != null) {
                try {
                    bufferD.dispose();
                }
                finally {
                    bufferD = null;
                }
            }
            // One byte plus sizeB padding. bufferE points offsetB bytes in, and that is the byte
            // read back after the native call.
            bufferD = new NativeMemory(Native.getNativeSize(byte.class) * 1 + sizeB);
            if (bufferE != null) {
                try {
                    bufferE.dispose();
                }
                finally {
                    bufferE = null;
                }
            }
            bufferE = new NativeMemory(Native.getNativeSize(long.class) * 1);
            long bbLong = Pointer.nativeValue(bufferD) + offsetB;
            final Pointer buf2PtrValue;
            try {
                buf2PtrValue = Pointer.class.getDeclaredConstructor(long.class).newInstance(bbLong);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            try {
                NativeMemory.class.getMethod("setPointer", long.class, Pointer.class).invoke(bufferE, 0L, buf2PtrValue);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            if (bufferF != null) {
                try {
                    bufferF.dispose();
                }
                finally {
                    bufferF = null;
                }
            }
            // This address goes through newPointerBuffer's byte masking rather than the XOR used
            // for bufferC.
            bufferF = newPointerBuffer(Pointer.nativeValue(bufferE));
            NativeBridge.library._BKxHrKWf2jSHBhEuwiYjwNtLjhH7cJhf9f8v5zgsq1C1(bufferF, bufferC);

            byte b1;
            try {
                // getByte at offsetB on bufferD reads the same address that bufferE points to.
                b1 = (Byte) NativeMemory.class.getMethod("getByte", long.class).invoke(bufferD, (long) offsetB);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
            if (b1 == 0x00) {
                returnValue = false;
            }

            return returnValue;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs allocate for pointer-sized storage, then overwrites bufferB with the caller's pointer.
     * bufferC still holds bufferB's address, so the native side reaches the given pointer through
     * it.
     */
    public void storePointer(final Pointer pointer) {
        try {
            allocate(Native.POINTER_SIZE);
            try {
                NativeMemory.class.getMethod("setPointer", long.class, Pointer.class).invoke(bufferB, 0L, pointer);
            }
            catch (final Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                } else {
                    throw t;
                }
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void initStatics() {
        xorKey = -7531363812401162371L;
        keyChars = new char[]{};
    }

    @Override
    public void finalize() {
        releaseAll();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An inner, non-static class, so each block keeps a reference to its enclosing NativeBuffer3.
     */
    public class NativeMemory extends Memory {

        public NativeMemory(final long size) {
            super(size);
        }

        /**
         * Declared public so the outer class's release methods can call dispose directly.
         */
        @Override
        public void dispose() {
            super.dispose();
        }
    }
}
