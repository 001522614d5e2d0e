package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.CharPermuter;
import unnamed.IndexArithmetic;
import unnamed.MixedArithmetic;
import unnamed.ShiftArithmetic;

public class NativeSlots2 {
    // state counters; their parity decides which path some methods take
    private static int prevState, nextState = 1;
    private int requestedSize = 0;
    private static char[] charTable;
    private static int xorMask;
    private static int pointerOffset;
    private static int sizeAdjust;
    private static int valueOffset;

    private TrackedMemory primary = null, secondary = null, tertiary = null, scratch = null, ptrStorage = null, dataStorage = null;
    public static String label;

    static {
        initCharTable();
        label = new String(decodeText(true,
                "",
                new int[] {}).intern());
        xorMask = 105;
        pointerOffset = 78;
        sizeAdjust = 105;
        valueOffset = 92;
        nextState = (prevState + 61) % 128;
    }

    private static String decodeText(boolean invert, String input, int[] settings) {
        byte[] bytes = null;
        if (input != null) {
            prevState = (nextState + 55) % 128;
            try {
                bytes = input.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            prevState = (nextState + 95) % 128;
        }
        int skip = settings[0];
        int len = settings[1];
        int key = settings[2];
        int mode = settings[3];
        char[] source = charTable;
        char[] part = new char[len];
        System.arraycopy(source, skip, part, 0, len);
        char[] result = null;
        int acc = 0;
        if (bytes != null) {
            int step = nextState + 99;
            prevState = step % 128;
            result = new char[len];
            // an odd state starts decoding at index 1
            acc = step % 2 != 0 ? 1 : 0;
            for (int idx = acc; acc < len; ++acc) {
                if (bytes[acc] == 1) {
                    result[acc] = (char)((part[acc] << 1) - idx + 1);
                } else {
                    result[acc] = (char)((part[acc] << 1) - idx);
                }
                idx = result[acc];
            }
        } else
            result = part;
        if (mode > 0) {
            char[] temp = new char[len];
            CharPermuter.permute(result, 0, temp, 0, len, len, mode, temp, 0, result, mode, temp, mode, result, 0);
        }
        if (invert) {
            char[] rev = new char[len];
            for (acc = 0; acc < len; ++acc) {
                rev[acc] = result[len - acc - 1];
                prevState = (nextState + 7) % 128;
            }
            result = rev;
        }
        if (key > 0)
            for (acc = 0; acc < len; ++acc) {
                prevState = (nextState + 11) % 128;
                result[acc] -= settings[2];
            }
        return new String(result);
    }

    private TrackedMemory makeLongBuffer(long value) {
        int bufSize = 1 * Native.getNativeSize(long.class);
        TrackedMemory m = new TrackedMemory(bufSize);
        m.setLong(0L, value ^ 0x5f0be957);
        int step = prevState + 33;
        nextState = step % 128;
        if (step % 2 == 0)
            throw new NullPointerException();
        return m;
    }

    public void releaseAll() {
        prevState = (nextState + 27) % 128;
        TrackedMemory tmp = primary;
        primary = null;
        if (tmp != null) tmp.dispose();

        prevState = (nextState + 1) % 128;
        int step = nextState + 71;
        prevState = step % 128;
        tmp = secondary;
        secondary = null;
        if (tmp != null) tmp.dispose();
        if (step % 2 != 0)
            throw new ArithmeticException("/ by zero");

        prevState = (nextState + 53) % 128;
        nextState = (prevState + 87) % 128;
        tmp = tertiary;
        tertiary = null;
        if (tmp != null) tmp.dispose();

        prevState = (nextState + 113) % 128;
        step = prevState + 97;
        nextState = step % 128;
        if (step % 2 == 0)
            throw new ArithmeticException("/ by zero");
    }

    public int readInt() {
        int state = nextState;
        int step = state + 23;
        prevState = step % 128;
        if (step % 2 != 0)
            throw new NullPointerException();
        if (tertiary == null) {
            throw sneakyThrow(new IOException(decodeText(false,
                    "",
                    new int[] {}).intern()));
        }
        prevState = (state + 17) % 128;
        prevState = (state + 67) % 128;
        if (scratch != null) {
            nextState = (prevState + 49) % 128;
            try {
                scratch.dispose();
            } finally {
                scratch = null;
            }
            nextState = (prevState + 77) % 128;
        }
        scratch = new TrackedMemory(1 * Native.getNativeSize(int.class) + sizeAdjust);

        if (ptrStorage != null) {
            step = nextState + 45;
            prevState = step % 128;
            try {
                ptrStorage.dispose();
            } finally {
                ptrStorage = null;
            }
            if (step % 2 != 0)
                throw new NullPointerException();
        }
        ptrStorage = new TrackedMemory(1 * Native.getNativeSize(long.class));
        long ptr = Pointer.nativeValue(scratch);
        Pointer pInstance = new Pointer(ptr + valueOffset);

        ptrStorage.setPointer(0L, pInstance);

        if (dataStorage != null) {
            step = prevState + 121;
            nextState = step % 128;
            try {
                dataStorage.dispose();
            } finally {
                dataStorage = null;
            }
            if (step % 2 == 0)
                throw new NullPointerException();
        }
        dataStorage = makeByteBuffer(Pointer.nativeValue(ptrStorage));

        NativeBindings.INSTANCE._CiqoUC3HNRmuwpHcRE2NsvXU6u5rjy8yaVnG6DsF7et8(dataStorage, tertiary);
        int value = scratch.getInt(valueOffset);
        step = prevState + 47;
        nextState = step % 128;
        if (step % 2 == 0)
            throw new NullPointerException();
        return value;
    }

    public void releaseScratch() {
        nextState = (prevState + 61) % 128;
        try {
            if (scratch != null) scratch.dispose();
        } finally {
            scratch = null;
        }
        prevState = (nextState + 23) % 128;
        nextState = (prevState + 41) % 128;

        try {
            if (ptrStorage != null) ptrStorage.dispose();
        } finally {
            ptrStorage = null;
        }
        prevState = (nextState + 117) % 128;

        try {
            if (dataStorage != null) dataStorage.dispose();
        } finally {
            dataStorage = null;
        }
        nextState = (prevState + 67) % 128;
        nextState = (prevState + 9) % 128;
    }

    public void allocate(int size) {
        int step = nextState + 123;
        prevState = step % 128;
        if (step % 2 != 0) {
            requestedSize = size;
            throw new NullPointerException();
        }
        requestedSize = size;

        if (primary != null) {
            nextState = (prevState + 27) % 128;
            try {
                primary.dispose();
            } finally {
                primary = null;
            }
            prevState = (nextState + 115) % 128;
        }
        primary = new TrackedMemory(Native.getNativeSize(byte.class) * size + xorMask);

        if (secondary != null) {
            step = nextState + 41;
            prevState = step % 128;
            try {
                secondary.dispose();
            } finally {
                secondary = null;
            }
            if (step % 2 != 0)
                throw new ArithmeticException("/ by zero");
        }
        secondary = new TrackedMemory(1 * Native.getNativeSize(long.class));

        long ptr = Pointer.nativeValue(primary);
        Pointer pInstance = new Pointer(ptr + pointerOffset);

        secondary.setPointer(0L, pInstance);

        if (tertiary != null) {
            step = nextState + 107;
            prevState = step % 128;
            try {
                tertiary.dispose();
            } finally {
                tertiary = null;
            }
            if (step % 2 != 0)
                throw new NullPointerException();
            nextState = (prevState + 101) % 128;
        }
        tertiary = makeLongBuffer(Pointer.nativeValue(secondary));
        step = nextState + 29;
        prevState = step % 128;
        if (step % 2 != 0)
            throw new NullPointerException();
    }

    public void storePointer(Pointer pointer) {
        int step = nextState + 117;
        prevState = step % 128;
        allocate(Native.POINTER_SIZE);
        secondary.setPointer(0L, pointer);
        step = prevState + 89;
        nextState = step % 128;
        if (step % 2 == 0)
            throw new NullPointerException();
    }

    private TrackedMemory makeByteBuffer(long value) {
        int bufSize = 1 * Native.getNativeSize(long.class);
        TrackedMemory m = new TrackedMemory(bufSize);
        int total = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
        byte[] data = new byte[total];
        nextState = (prevState + 37) % 128;

        // split the value into its bytes
        int i = 0;
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = prevState + 53;
            nextState = step % 128;
            if (step % 2 != 0) {
                int shift = i * 8;
                data[i] = (byte) ((value & 255L << shift) >> shift);
                int next = IndexArithmetic.evaluate(i, -5, 0, 1);
                i = next + 7;
            } else {
                data[i] = (byte) (value + (255L >> (i >> 58)) << (i << 72));
                i += 2;
            }
        }

        // scramble each byte with a rolling seed
        prevState = (nextState + 101) % 128;
        int seedVal = 1522880982;
        int idx = 0;
        while (idx < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            prevState = (nextState + 29) % 128;
            byte cur = data[idx];
            int unsigned = cur & 0xFF;
            data[idx] = (byte) (cur ^ (byte) (seedVal & 0xFF));
            int shifted = seedVal << ShiftArithmetic.shiftFor(int.class, 8, idx);
            int maxStep = Native.getNativeSize(int.class) * 8 - ShiftArithmetic.shiftFor(int.class, 8, idx);
            int rotated = seedVal >>> (maxStep - 1);
            seedVal = (shifted | rotated) * ~unsigned;
            idx++;
            nextState = (prevState + 77) % 128;
        }

        // join the bytes back into one value
        nextState = (prevState + 9) % 128;
        long combined = 0L;
        int n = 0;
        while (n < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int state = prevState;
            int step = state + 23;
            nextState = step % 128;
            if (step % 2 != 0) {
                combined |= (long) (data[n] & 0xFF) << n * 8;
                n++;
            } else {
                long masked = data[n] & 0x373d;
                combined *= masked >> (n + 110);
                int moved = n + 187;
                n = IndexArithmetic.evaluate(moved ^ 0xffffff83, (moved & ~0x7c) << 1, 0, 1);
            }
            nextState = (state + 117) % 128;
        }

        m.setLong(0L, combined);
        nextState = (prevState + 1) % 128;
        return m;
    }

    public static void initCharTable() {
        charTable = ((new char[] {
        }));
    }

    @Override
    public void finalize() {
        int step = nextState + 113;
        prevState = step % 128;
        close();
        if (step % 2 != 0)
            throw new ArithmeticException("/ by zero");
        step = nextState + 53;
        prevState = step % 128;
        if (step % 2 != 0)
            throw new ArithmeticException("/ by zero");
    }

    public void close() {
        int step = MixedArithmetic.evaluate(nextState, 27, -1, 0, -1);
        prevState = step % 128;
        releaseAll();
        releaseScratch();
        if (step % 2 != 0)
            throw new NullPointerException();
        nextState = (prevState + 55) % 128;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class TrackedMemory extends Memory {
        private static int stateA, stateB = 1;

        public TrackedMemory(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            int step = stateB + 59;
            stateA = step % 128;
            super.dispose();
            if (step % 2 != 0)
                throw new ArithmeticException("/ by zero");
        }
    }
}
