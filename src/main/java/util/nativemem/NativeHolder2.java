package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;

import util.crypto.xtea.CharCipher;

public class NativeHolder2 {
    @SuppressWarnings("all")
    public class NativeBlock extends Memory {
        private static int seed;
        private static byte[] table = null;
        private static int stateA;
        private static int stateB;

        static {
            initTable();
            stateA = 0;
            stateB = 1;
        }

        public NativeBlock(long size) {
            super(size);
        }

        private static String decodeName(short base, int param, byte num) {
            int start = 4 - param * 2;
            byte[] src = table;
            int length = num * 3 + 8;
            int value = base * 2 + 104;
            byte[] result = new byte[length];
            int last = length - 1;
            int i;
            int idx;
            if (src == null) {
                idx = start + 1;
                value = start + value + 3;
                i = 0;
            } else {
                i = 0;
                idx = start;
            }
            while (true) {
                result[i] = (byte) value;
                if (i == last) {
                    return new String(result, 0);
                }
                i++;
                byte delta = src[idx];
                idx++;
                value = value + delta + 3;
            }
        }

        private static void initTable() {
            table = new byte[]{};
            seed = 231;
        }

        @Override
        public void dispose() {
            try {
                int value = stateB + 0x5d;
                stateA = value % 128;
                boolean odd = value % 2 != 0;
                super.dispose();
                if (odd) {
                    throw new ArithmeticException("/ by zero");
                }
                value = stateB + 0x19;
                stateA = value % 128;
                if (value % 2 != 0) {
                    try {
                        ((Integer) Object.class.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
                                .invoke(null, (Object[]) null)).intValue();
                        return;
                    } catch (Throwable exc) {
                        Throwable exc2 = exc.getCause();
                        if (exc2 != null) {
                            throw exc2;
                        }
                        throw exc;
                    }
                }
            } catch (Throwable exc) {
                throw rethrow(exc);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    private static char XOR_KEY;
    private static char[] alphabet;
    // Counters that drive the parity checks throughout this class.
    private static int stateFlag = 1;
    public static String encodedName;
    private static int offsetA;
    private static int offsetB;
    private static int offsetC;
    private static int offsetD;
    private static int stateCounter;

    private int index = 0;

    private NativeBlock mainBlock = null;

    private NativeBlock blockA = null;

    private NativeBlock blockB = null;

    private NativeBlock outputBlock = null;

    private NativeBlock blockC = null;

    private NativeBlock blockD = null;

    static {
        initTables();
        encodedName = new String(decodeString((byte)(0xc0-0x88), (int)(0x11*2), "").intern());
        offsetA = 0x89;
        offsetB = 0x58;
        offsetC = 0x67;
        offsetD = 0x4a;
        stateCounter = (stateFlag + 0x51) % 128;
    }

    public void setBacking(Pointer pointer) {
        try {
            int state = stateCounter + 0x37;
            stateFlag = state % 128;
            if (state % 2 != 0) {
                initialize(Native.POINTER_SIZE);
                try {
                    Class[] parameterTypes1 = new Class[] {long.class, Pointer.class};
                    Object[] args1 = new Object[] {0L, pointer};
                    NativeBlock.class.getMethod("setPointer", parameterTypes1).invoke(blockA, args1);
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
            } else {
                initialize(Native.POINTER_SIZE);
                try {
                    Class[] parameterTypes = new Class[]{(long.class), (Pointer.class)};
                    Object[] args = new Object[]{0L, pointer};
                    NativeBlock.class.getMethod("setPointer", parameterTypes).invoke(blockA, args);
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
            }
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    public void initialize(int i) {
        try {
            int state = stateCounter;
            stateFlag = (state + 0x3d) % 128;
            index = i;
            NativeBlock memory = mainBlock;
            if (memory != null) {
                stateFlag = (state + 0x35) % 128;
                try {
                    memory.dispose();
                } finally {
                    mainBlock = null;
                }
                stateFlag = (stateCounter + 0x4d) % 128;
            }
            this.mainBlock = new NativeBlock(Native.getNativeSize(byte.class) * i + offsetA);
            memory = blockA;
            if (memory != null) {
                int next = stateCounter + 0x1f;
                stateFlag = next % 128;
                try {
                    memory.dispose();
                } finally {
                    blockA = null;
                }
                if (next % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                stateFlag = (stateCounter + 31) % 128;
            }
            this.blockA = new NativeBlock((long)Native.getNativeSize(long.class)*1);
            memory = mainBlock;
            long ptrOfMainBlock;
            try {
                ptrOfMainBlock = ((Long)Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, new Object[] {memory})).longValue();
            } catch (Throwable exc) {
                Throwable exc2 = exc.getCause();
                if (exc2 != null) {
                    throw exc2;
                }
                throw exc;
            }
            long addressInOtherBlock = ptrOfMainBlock + offsetB;
            Pointer ptrA;
            try {
                ptrA = (Pointer)Pointer.class.getDeclaredConstructor(long.class).newInstance(new Object[] {addressInOtherBlock});
            } catch (Throwable exc) {
                Throwable exc2 = exc.getCause();
                if (exc2 != null) {
                    throw exc2;
                }
                throw exc;
            }
            blockA.setPointer(0, ptrA);
            NativeBlock tmp = blockB;
            if (tmp != null) {
                int next = stateCounter + 0x51;
                stateFlag = next % 128;
                try {
                    tmp.dispose();
                } finally {
                    blockB = null;
                }
                if (next % 2 == 0) {
                    throw null;
                }
            }
            memory = blockA;
            long val;
            try {
                val = ((Long)Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, new Object[] {memory})).longValue();
            } catch (Throwable exc) {
                Throwable exc2 = exc.getCause();
                if (exc2 != null) {
                    throw exc2;
                }
                throw exc;
            }
            blockB = createBlock(val);
            int finalState = stateCounter + 0x1b;
            stateFlag = finalState % 128;
            if (finalState % 2 != 0) {
                return;
            }
            throw null;
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    public void releasePrimary() {
        stateFlag = (stateCounter + 0x79) % 128;
        try {
            mainBlock.dispose();
        } finally {
            mainBlock = null;
        }
        stateFlag = (stateCounter + 59) % 128;
        try {
            blockA.dispose();
        } finally {
            blockA = null;
        }
        int state = stateFlag;
        stateCounter = (state + 0x73) % 128;
        stateCounter = (state + 0x3f) % 128;
        try {
            blockB.dispose();
        } finally {
            blockB = null;
        }
        stateFlag = (stateCounter + 37) % 128;
        int next = stateFlag + 0x47;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    public void releaseAll() {
        int state = stateFlag + 87;
        stateCounter = state % 128;
        releasePrimary();
        releaseScratch();
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        stateCounter = (stateFlag + 81) % 128;
    }

    public void releaseScratch() {
        int state = stateFlag + 41;
        stateCounter = state % 128;
        try {
            outputBlock.dispose();
        } finally {
            outputBlock = null;
        }
        if (state % 2 != 0) {
            throw null;
        }
        state = stateCounter + 0x41;
        stateFlag = state % 128;
        try {
            blockC.dispose();
        } finally {
            blockC = null;
        }
        if (state % 2 == 0) {
            throw null;
        }
        stateFlag = (stateCounter + 0x47) % 128;
        try {
            blockD.dispose();
        } finally {
            blockD = null;
        }
        state = stateFlag + 0x29;
        stateCounter = state % 128;
        state = stateCounter + 0x75;
        stateFlag = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public void finalize() {
        int state = stateCounter + 0x6b;
        stateFlag = state % 128;
        releaseAll();
        if (state % 2 != 0) {
            return;
        }
        throw null;
    }

    public int readValue() {
        try {
            int flag = (stateCounter + 0x39) % 128;
            stateFlag = flag;
            if (blockB == null) {
                throw new IOException(decodeString((byte) 23, 50, "").intern());
            }
            stateCounter = (flag + 0x4d) % 128;
            int check = flag + 59;
            stateCounter = check % 128;
            if (check % 2 == 0) {
                NativeBlock memory = outputBlock;
                if (memory != null) {
                    int next = flag + 7;
                    stateCounter = next % 128;
                    try {
                        memory.dispose();
                    } finally {
                        outputBlock = null;
                    }
                    if (next % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                }
                this.outputBlock = new NativeBlock(Native.getNativeSize(int.class) * 1 + offsetC);
                memory = blockC;
                if (memory != null) {
                    stateFlag = (stateCounter + 0x21) % 128;
                    try {
                        memory.dispose();
                    } finally {
                        blockC = null;
                    }
                    stateCounter = (stateFlag + 0x73) % 128;
                }
                this.blockC = new NativeBlock(Native.getNativeSize(long.class) * 1);
                memory = outputBlock;
                long val;
                try {
                    val = ((Long)Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, new Object[] {memory})).longValue();
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
                long addrPtr = val + offsetD;
                Pointer switchedPtr;
                try {
                    switchedPtr = (Pointer)Pointer.class.getDeclaredConstructor(long.class).newInstance(new Object[] {Long.valueOf(addrPtr)});
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
                blockC.setPointer(0, switchedPtr);
                memory = blockD;
                if (memory != null) {
                    int next = stateCounter + 0x53;
                    stateFlag = next % 128;
                    try {
                        memory.dispose();
                    } finally {
                        blockD = null;
                    }
                    if (next % 2 == 0) {
                        throw null;
                    }
                }
                memory = blockC;
                long blockVal;
                try {
                    blockVal = ((Long)Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, new Object[] {memory})).longValue();
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
                this.blockD = createBlockXor(blockVal);
                IdpPairLibOne.INSTANCE._61Fb47uRs8GoF8Gi6yrbsXpBFodFaMW9o(blockD, blockB);
                int name;
                try {
                    name = ((Integer)NativeBlock.class.getMethod("getInt", (long.class)).invoke(outputBlock, new Object[] {Long.valueOf(offsetD)})).intValue();
                } catch (Throwable exc) {
                    Throwable exc2 = exc.getCause();
                    if (exc2 != null) {
                        throw exc2;
                    }
                    throw exc;
                }
                stateCounter = (stateFlag + 0x25) % 128;
                return name;
            }
            throw null;
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes the text pair by pair with the cipher alphabet.
    private static String decodeString(byte offset, int length, String r) {
        char[] x = r != null ? r.toCharArray() : null;
        char[] alpha = alphabet;
        char key = XOR_KEY;
        char[] res = new char[length];
        if (length % 2 != 0) {
            length--;
            res[length] = (char) (x[length] - offset);
        }
        if (length > 1) {
            stateFlag = (stateCounter + 1) % 128;
            for (int i = 0; i < length; i += 2) {
                int state = stateFlag + 0x33;
                stateCounter = state % 128;
                char first = x[i];
                char second = state % 2 != 0 ? x[i >> 1] : x[i + 1];
                if (first == second) {
                    res[i] = (char) (first - offset);
                    res[i + 1] = (char) (second - offset);
                    continue;
                }
                int firstRow = CharCipher.rowOf(first, key);
                int firstCol = CharCipher.colOf(first, key);
                int secondRow = CharCipher.rowOf(second, key);
                int secondCol = CharCipher.colOf(second, key);
                int firstIndex;
                int secondIndex;
                if (firstCol == secondCol) {
                    stateFlag = (stateCounter + 5) % 128;
                    int newFirstRow = CharCipher.mirror(firstRow, key);
                    int newSecondRow = CharCipher.mirror(secondRow, key);
                    firstIndex = CharCipher.lookup(newFirstRow, firstCol, key);
                    secondIndex = CharCipher.lookup(newSecondRow, secondCol, key);
                } else if (firstRow == secondRow) {
                    stateFlag = (stateCounter + 0xd) % 128;
                    int newFirstCol = CharCipher.mirror(firstCol, key);
                    int newSecondCol = CharCipher.mirror(secondCol, key);
                    firstIndex = CharCipher.lookup(firstRow, newFirstCol, key);
                    secondIndex = CharCipher.lookup(secondRow, newSecondCol, key);
                } else {
                    firstIndex = CharCipher.lookup(firstRow, secondCol, key);
                    secondIndex = CharCipher.lookup(secondRow, firstCol, key);
                }
                res[i] = alpha[firstIndex];
                res[i + 1] = alpha[secondIndex];
            }
        }
        return new String(res);
    }

    public static void initTables() {
        alphabet = new char[]{};
        XOR_KEY = '\u0006';
    }

    // Stores the value with its bytes scrambled by a rolling key.
    private NativeBlock createBlock(long val) {
        NativeBlock memory = new NativeBlock(Native.getNativeSize(long.class) * 1);
        byte[] buffer = new byte[Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)];
        stateFlag = (stateCounter + 0x5b) % 128;
        for (int i = 0; i < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); i++) {
            int state = stateCounter;
            stateFlag = (state + 0x7b) % 128;
            buffer[i] = (byte) ((0xffL << (8 * i) & val) >> (8 * i));
            stateFlag = (state + 0x59) % 128;
        }
        stateFlag = (stateCounter + 97) % 128;
        int key = 1362684836;
        for (int j = 0; j < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); j++) {
            stateFlag = (stateCounter + 0x57) % 128;
            byte original = buffer[j];
            int inverted = ~(original & 0xff);
            buffer[j] = (byte) (original ^ (byte) (key & 0xff));
            int shifted = key << BitUtil.shiftAmount(int.class, 8, j);
            int bits = Native.getNativeSize(int.class) * 8;
            int rightShift = bits - BitUtil.shiftAmount(int.class, 8, j) - 1;
            key = (shifted | (key >>> rightShift)) * inverted;
            stateCounter = (stateFlag + 0x1f) % 128;
        }
        stateCounter = (stateFlag + 0x3b) % 128;
        long input = 0x00;
        for (int k = 0; k < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); k++) {
            int state = stateCounter;
            stateFlag = (state + 0x53) % 128;
            input |= ((long)(buffer[k] & 0xff)) << (k * 8);
            stateFlag = (state + 91) % 128;
        }
        memory.setLong(0, input);
        stateCounter = (stateFlag + 0x25) % 128;
        return memory;
    }

    // Stores the value masked with a fixed xor.
    @SuppressWarnings("all")
    private NativeBlock createBlockXor(long val) {
        NativeBlock memory = new NativeBlock(Native.getNativeSize(long.class)*1);
        memory.setLong(0, val ^ 0x557f8325);
        int state = stateFlag + 0x11;
        stateCounter = state % 128;
        if (state % 2 == 0) {
            return memory;
        } else {
            throw null;
        }
    }
}
