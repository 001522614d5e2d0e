package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitMixer;
import unnamed.BitMath;
import util.math.BitOps;
import unnamed.BitUtil;
import unnamed.IntMath;
import util.crypto.xtea.ArrayMixer;

public class NativeStore4 {
    // Keys mixed into every decoded character.
    private static int xorKey;
    private static long seed;
    // Control-flow counter, updated together with phase.
    private static int counter;
    private static char charKey;
    public static String decodedText;
    // Extra bytes allocated past each buffer, and the offset into it that is stored in the matching ref block.
    private static int byteExtra;
    private static int byteOffset;
    private static int pointerExtra;
    private static int pointerOffset;
    private static int intExtra;
    private static int intOffset;
    private static int resultExtra;
    private static int resultOffset;
    private static int phase;
    private int byteCount = 0;
    private Block byteBlock = null;
    private Block byteRef = null;
    private Block byteKey = null;
    private Block pointerBlock = null;
    private Block pointerRef = null;
    private Block pointerKey = null;
    private int intCount = 0;
    private Block intBlock = null;
    private Block intRef = null;
    private Block intKey = null;
    private Block resultBlock = null;
    private Block resultRef = null;
    private Block resultKey = null;

    public class Block extends Memory {
        private static int count;
        private static int step = 1;

        public Block(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            int state = count;
            int low = state & 0x65;
            int high = -(-(state ^ 0x65 | low));
            int sum = (low ^ high) + ((high & low) << 1);
            step = sum % 128;
            int parity = sum % 2;
            super.dispose();
            int state2 = step;
            int sum2 = (state2 & 0x3c) + (state2 | 0x3c) - 1;
            count = sum2 % 128;
            if ((sum2 % 2 != 0 ? 84 : 69) != 84) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int shift, String keyText, char mask, String data, String stateText) {
        Object stateChars = stateText;
        Object dataChars = data;
        Object keyChars = keyText;
        int sum = counter + 21;
        int next = sum % 128;
        phase = next;
        int parity = sum % 2;
        if ((stateText != null ? 2 : 24) == 2) {
            next += 65;
            counter = next % 128;
            int parity2 = next % 2;
            stateChars = stateText.toCharArray();
        }
        char[] state = (char[]) stateChars;
        if ((data != null ? 0 : 1) == 0) {
            int sum2 = counter + 85;
            phase = sum2 % 128;
            if ((sum2 % 2 == 0 ? 1 : 0) == 1) {
                data.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            dataChars = data.toCharArray();
            int sum3 = phase + 69;
            counter = sum3 % 128;
            int parity3 = sum3 % 2;
        }
        char[] dataArray = (char[]) dataChars;
        if (keyText != null) {
            int sum4 = counter + 67;
            phase = sum4 % 128;
            int parity4 = sum4 % 2;
            keyChars = keyText.toCharArray();
        }
        char[] key = (char[]) ((char[]) keyChars).clone();
        char[] stateCopy = (char[]) state.clone();
        key[0] = (char) (mask ^ key[0]);
        stateCopy[2] += (char) shift;
        int length = dataArray.length;
        char[] out = new char[length];
        for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
            ArrayMixer.mix(key, stateCopy, index);
            out[index] = (char) (int) (dataArray[index] ^ key[(index + 3) % 4] ^ seed ^ xorKey ^ charKey);
        }
        return new String(out);
    }

    public static void initFields() {
        charKey = '\u985d';
        seed = 0L;
        xorKey = 0;
    }

    static {
        phase = 1;
        initFields();
        decodedText = new String(decodeString(939446752, "", '\0', "", "\0\0\0\0").intern());
        byteExtra = 127;
        byteOffset = 102;
        pointerExtra = 135;
        pointerOffset = 92;
        intExtra = 95;
        intOffset = 74;
        resultExtra = 151;
        resultOffset = 104;
        int next = counter + 5;
        phase = next % 128;
        if ((next % 2 == 0 ? 43 : 49) == 43) {
            try {
                int trap = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private Block wrapLong(long value) {
        try {
            int one = 1;
            Class<Long> longType;
            Block block = new Block(Native.getNativeSize(longType = long.class) * 1);
            long masked = value ^ 0x70ef4a0aL;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                Block.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state = phase;
            int sum = (state & 0x4d) + (state | 0x4d);
            counter = sum % 128;
            if ((sum % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 0 / 0;
                    return block;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return block;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private Block makeByteBlock(long value) {
        try {
            Class<Long> longType;
            Block block = new Block(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int state = counter;
            int sum = ((state ^ 0x4f | state & 0x4f) << 1) - ~-(~state & 0x4f | state & ~0x4f) - 1;
            phase = sum % 128;
            int parity = sum % 2;
            int split = 0;
            while ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 36 : 19) != 19) {
                int state2 = counter;
                int sum2 = ((state2 | 0x33) << 1) - (state2 ^ 0x33);
                phase = sum2 % 128;
                int parity2 = sum2 % 2;
                int bitOffset = split * 8;
                bytes[split] = (byte) (int) ((255L << bitOffset & value) >> bitOffset);
                int low = split & 1;
                int high = -(-(split ^ 1 | low));
                split = ((high & low) << 1) + (low ^ high);
                int low2 = state2 & 0x1f;
                int sum3 = ((state2 | 0x1f) & ~low2) + (low2 << 1);
                phase = sum3 % 128;
                int parity3 = sum3 % 2;
            }
            int state3 = counter;
            int sum4 = (state3 & 0x25) + (state3 | 0x25);
            phase = sum4 % 128;
            int parity4 = sum4 % 2;
            int mixer = 873642500;
            int scramble = 0;
            while ((scramble < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 0 : 64) != 64) {
                int sum5 = phase + 22;
                int sum6 = ~sum5 + ((sum5 & ~0) << 1);
                counter = sum6 % 128;
                int parity5 = sum6 % 2;
                byte current = bytes[scramble];
                int inverted = ~(current & 0xff);
                byte maskByte = (byte) (mixer & 0xff);
                int both = current & maskByte;
                bytes[scramble] = (byte) ((current ^ maskByte | both) & (~(both & ~0) & (both | 0xffffffff)));
                Class<Integer> intType = int.class;
                int shifted = mixer << BitUtil.shiftFor(intType, 8, scramble);
                int bits = Native.getNativeSize(intType) * 8;
                int bits2 = (bits & 0) + (bits | 0);
                int bits3 = ((bits2 | 0xffffffff) << 1) - ~bits2;
                int negShift = -BitUtil.shiftFor(intType, 8, scramble);
                int rotated = mixer >>> (bits3 & negShift) - ~(negShift | bits3) - 1;
                int flip = shifted ^ rotated;
                int common = rotated & shifted;
                mixer = (common & flip | flip ^ common) * inverted;
                int low3 = scramble & 1;
                scramble = low3 - ~(scramble ^ 1 | low3) - 1;
                int sum7 = phase + 50 - 1;
                counter = sum7 % 128;
                int parity6 = sum7 % 2;
            }
            int sum8 = counter + 110 - 1;
            phase = sum8 % 128;
            int parity7 = sum8 % 2;
            long packed = 0L;
            int join = 0;
            while (true) {
                Class<Long> longType2 = long.class;
                if ((join < Native.getNativeSize(longType2) / Native.getNativeSize(byte.class) ? 44 : 14) != 14) {
                    int state4 = phase;
                    int low4 = state4 & 0x7b;
                    int high2 = state4 | 0x7b;
                    int sum9 = ((low4 | high2) << 1) - (high2 ^ low4);
                    int next = sum9 % 128;
                    counter = next;
                    int parity8 = sum9 % 2;
                    packed |= (long) (bytes[join] & 0xff) << join * 8;
                    int flip2 = join & ~1 | ~join & 1;
                    int carry = -(-((join & 1) << 1));
                    join = ((flip2 | carry) << 1) - (carry ^ flip2);
                    int low5 = next & 0x3f;
                    int high3 = next | 0x3f;
                    int sum10 = (low5 ^ high3) + ((high3 & low5) << 1);
                    phase = sum10 % 128;
                    int parity9 = sum10 % 2;
                    continue;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = packed;
                    args[0] = 0L;
                    Block.class.getMethod("setLong", longType2, longType2).invoke(block, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int sum11 = counter + 21;
                phase = sum11 % 128;
                int parity10 = sum11 % 2;
                return block;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private Block makeLongBlockA(long value) {
        try {
            Class<Long> longType;
            Block block = new Block(Native.getNativeSize(longType = long.class) * 1);
            long masked = value ^ 0x232734e0L;
            try {
                Object[] args = new Object[2];
                args[1] = masked;
                args[0] = 0L;
                Block.class.getMethod("setLong", longType, longType).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state = counter;
            int sum = (state & 0x6f) + (state | 0x6f);
            phase = sum % 128;
            if ((sum % 2 == 0 ? 40 : 8) != 8) {
                try {
                    int trap = 33 / 0;
                    return block;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return block;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private Block makeLongBlockB(long value) {
        try {
            int one = 1;
            Class<Long> longType;
            Block block = new Block(Native.getNativeSize(longType = long.class) * 1);
            byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
            int state = phase;
            int sum = ((state | 0x48) << 1) - (state ^ 0x48) - 1;
            counter = sum % 128;
            int parity = sum % 2;
            int split = 0;
            while (true) {
                if ((split < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 41 : 34) != 41) {
                    int state2 = phase;
                    int sum2 = (state2 & 0x4d) + (state2 | 0x4d);
                    counter = sum2 % 128;
                    int parity2 = sum2 % 2;
                    int mixer = 1716167897;
                    int scramble = 0;
                    while (true) {
                        if ((scramble < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ? 99 : 59) != 99) {
                            int state3 = phase;
                            int low = state3 & 0x45;
                            int sum3 = ((state3 | 0x45) & ~low) - ~-(-(low << 1)) - 1;
                            counter = sum3 % 128;
                            int parity3 = sum3 % 2;
                            long packed = 0L;
                            int join = 0;
                            while (true) {
                                Class<Long> longType2 = long.class;
                                if ((join < Native.getNativeSize(longType2) / Native.getNativeSize(byte.class) ? 29 : 66) != 66) {
                                    int state4 = phase;
                                    int sum4 = ((state4 | 0x29) << 1) - (state4 ^ 0x29);
                                    counter = sum4 % 128;
                                    int parity4 = sum4 % 2;
                                    packed |= (long) (bytes[join] & 0xff) << join * 8;
                                    int step = (join ^ 0xffffffad) - ~-(-((join & ~0x52) << 1)) - 1;
                                    int low2 = step & 0x54;
                                    int high = -(-(step ^ 0x54 | low2));
                                    join = ((low2 & high) << 1) + (low2 ^ high);
                                    int sum5 = (state4 & ~0x69 | ~state4 & 0x69) + ((state4 & 0x69) << 1);
                                    counter = sum5 % 128;
                                    int parity5 = sum5 % 2;
                                    continue;
                                }
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = packed;
                                    args[0] = 0L;
                                    Block.class.getMethod("setLong", longType2, longType2).invoke(block, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int state5 = phase;
                                int low3 = state5 & 0x3d;
                                int sum6 = low3 + (state5 ^ 0x3d | low3);
                                counter = sum6 % 128;
                                if ((sum6 % 2 != 0 ? 0 : one) != 0) {
                                    return block;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        int state6 = phase;
                        int applied = BitOps.apply((state6 | 0x72) << 1, state6 ^ 0x72, 0, 1);
                        counter = applied % 128;
                        int parity6 = applied % 2;
                        byte current = bytes[scramble];
                        int unsigned = current & 0xff;
                        int kept = unsigned & ~0;
                        int inverted = (~unsigned | kept) & (kept & 0 | ~kept & ~0);
                        byte maskByte = (byte) (mixer & 0xff);
                        int onlyCurrent = ~maskByte & current;
                        int onlyMask = (~current & ~0 | current & 0) & maskByte;
                        bytes[scramble] = (byte) (onlyMask & onlyCurrent | onlyCurrent ^ onlyMask);
                        Class<Integer> intType = int.class;
                        int shifted = mixer << BitUtil.shiftFor(intType, 8, scramble);
                        int bits = Native.getNativeSize(intType) * 8;
                        int bits2 = (bits & 0) + (bits | 0);
                        int bits3 = (bits2 & ~0) + (bits2 | 0xffffffff);
                        int negShift = -BitUtil.shiftFor(intType, 8, scramble);
                        int both = bits3 & negShift;
                        int either = -(-(negShift ^ bits3 | both));
                        int rotated = mixer >>> (both ^ either) + ((either & both) << 1);
                        int flip = ~rotated & shifted | ~shifted & rotated;
                        int common = rotated & shifted;
                        mixer = (common & flip | flip ^ common) * inverted;
                        scramble += 3;
                        int back = scramble - 1;
                        scramble = ((back | 0xffffffff) << 1) - ~back;
                        int sum7 = phase + 44 - 1;
                        counter = sum7 % 128;
                        int parity7 = sum7 % 2;
                    }
                }
                int state7 = counter;
                int low4 = state7 & 0xf;
                int sum8 = low4 - ~-(-(state7 ^ 0xf | low4)) - 1;
                int next = sum8 % 128;
                phase = next;
                int parity8 = sum8 % 2;
                int bitOffset = split * 8;
                bytes[split] = (byte) (int) ((255L << bitOffset & value) >> bitOffset);
                split = ((split & 1) << 1) + (split & ~1 | ~split & 1);
                int low5 = next & 0x2f;
                int sum9 = low5 - ~-(-(next ^ 0x2f | low5)) - 1;
                counter = sum9 % 128;
                int parity9 = sum9 % 2;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void allocateNative(int size) {
        try {
            int state = counter;
            int low = state & 0x49;
            int high = state ^ 0x49 | low;
            int sum = (low & high) + (high | low);
            int next = sum % 128;
            phase = next;
            if ((sum % 2 == 0 ? 1 : 0) != 1) {
                byteCount = size;
                Block oldBlock = byteBlock;
                if ((oldBlock != null ? 1 : 0) == 1) {
                    int sum2 = (next ^ 0x21) + ((next & 0x21) << 1);
                    counter = sum2 % 128;
                    int parity = sum2 % 2;
                    try {
                        oldBlock.dispose();
                    } finally {
                        byteBlock = null;
                    }
                    int state2 = counter;
                    int low2 = state2 & 9;
                    int sum3 = low2 - ~(state2 ^ 9 | low2) - 1;
                    phase = sum3 % 128;
                    int parity2 = sum3 % 2;
                }
                int bytes;
                int extra;
                byteBlock = new Block(((bytes = Native.getNativeSize(byte.class) * size) & (extra = byteExtra)) + (extra | bytes));
                Block oldRef = byteRef;
                if ((oldRef != null ? 56 : 75) == 56) {
                    int state3 = phase;
                    int carry = (state3 ^ 0xf | state3 & 0xf) << 1;
                    int negated = -(~state3 & 0xf | state3 & ~0xf);
                    int sum4 = ((carry | negated) << 1) - (negated ^ carry);
                    counter = sum4 % 128;
                    int branch = sum4 % 2 != 0 ? 0 : 1;
                    releaseRef: {
                        try {
                            if (branch == 1) {
                                oldRef.dispose();
                                break releaseRef;
                            }
                            oldRef.dispose();
                        } finally {
                            byteRef = null;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int state4 = counter;
                    int low3 = state4 & 0x2f;
                    int sum5 = low3 - ~(state4 ^ 0x2f | low3) - 1;
                    phase = sum5 % 128;
                    int parity3 = sum5 % 2;
                }
                Class<Long> longType;
                Block ref = byteRef = new Block(Native.getNativeSize(longType = long.class) * 1);
                Block block = byteBlock;
                long address;
                try {
                    Object[] args = {block};
                    address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long target = address + byteOffset;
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
                    Block.class.getMethod("setPointer", longType, Pointer.class).invoke(ref, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Block oldKey = byteKey;
                if ((oldKey != null ? 1 : 0) == 1) {
                    int state5 = counter;
                    int flip = state5 ^ 0x15;
                    int carry2 = (state5 & 0x15) << 1;
                    int sum6 = (flip & carry2) + (carry2 | flip);
                    phase = sum6 % 128;
                    int branch2 = sum6 % 2 == 0 ? 1 : 0;
                    releaseKey: {
                        try {
                            if (branch2 != 1) {
                                oldKey.dispose();
                                break releaseKey;
                            }
                            oldKey.dispose();
                        } finally {
                            byteKey = null;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int state6 = phase;
                    int low4 = state6 & 0x53;
                    int sum7 = low4 - ~-(-(state6 ^ 0x53 | low4)) - 1;
                    counter = sum7 % 128;
                    int parity4 = sum7 % 2;
                }
                Block refBlock = byteRef;
                long refAddress;
                try {
                    Object[] args = {refBlock};
                    refAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byteKey = wrapLong(refAddress);
                int state7 = phase;
                int low5 = state7 & 0x1d;
                int high2 = state7 ^ 0x1d | low5;
                int sum8 = ((low5 | high2) << 1) - (high2 ^ low5);
                counter = sum8 % 128;
                int parity5 = sum8 % 2;
                return;
            }
            byteCount = size;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void releaseRest() {
        int state = counter;
        int low = state & 0x4d;
        int high = state ^ 0x4d | low;
        int sum = (low ^ high) + ((high & low) << 1);
        phase = sum % 128;
        int branch = sum % 2 == 0 ? 0 : 1;
        releaseBlock: {
            try {
                if (branch != 0) {
                    resultBlock.dispose();
                    break releaseBlock;
                }
                resultBlock.dispose();
            } finally {
                resultBlock = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int state2 = counter;
        int sum2 = (state2 & ~0x21 | ~state2 & 0x21) + ((state2 & 0x21) << 1);
        phase = sum2 % 128;
        int branch2 = sum2 % 2 == 0 ? 52 : 4;
        releaseRef: {
            try {
                if (branch2 == 4) {
                    resultRef.dispose();
                    break releaseRef;
                }
                resultRef.dispose();
            } finally {
                resultRef = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int sum3 = phase + 91;
        counter = sum3 % 128;
        int parity = sum3 % 2;
        try {
            resultKey.dispose();
        } finally {
            resultKey = null;
        }
        int state3 = counter;
        int sum4 = (state3 ^ 0x59) + ((state3 & 0x59) << 1);
        phase = sum4 % 128;
        int parity2 = sum4 % 2;
        int low2 = state3 & 0xf;
        int high2 = state3 ^ 0xf | low2;
        int sum5 = (low2 ^ high2) + ((high2 & low2) << 1);
        phase = sum5 % 128;
        int parity3 = sum5 % 2;
    }

    public void releaseBlocks() {
        int state = phase;
        int low = state & 3;
        int high = state ^ 3 | low;
        int sum = (low ^ high) + ((high & low) << 1);
        counter = sum % 128;
        int parity = sum % 2;
        try {
            byteBlock.dispose();
        } finally {
            byteBlock = null;
        }
        int mixed = BitMixer.mix(phase, 9, -1, -1);
        int next = mixed % 128;
        counter = next;
        int parity2 = mixed % 2;
        int low2 = next & 0x41;
        int sum2 = ((next ^ 0x41 | low2) << 1) - ~-((next | 0x41) & ~low2) - 1;
        phase = sum2 % 128;
        int parity3 = sum2 % 2;
        try {
            byteRef.dispose();
        } finally {
            byteRef = null;
        }
        int state2 = phase;
        int sum3 = (state2 ^ 0x34) + ((state2 & 0x34) << 1) - 1;
        counter = sum3 % 128;
        int parity4 = sum3 % 2;
        try {
            byteKey.dispose();
        } finally {
            byteKey = null;
        }
        int state3 = counter;
        int sum4 = (state3 & 0x4b) + (state3 | 0x4b);
        phase = sum4 % 128;
        int parity5 = sum4 % 2;
        int sum5 = state3 + 115 - 1;
        int sum6 = ~sum5 + ((sum5 & ~0) << 1);
        phase = sum6 % 128;
        int parity6 = sum6 % 2;
    }

    public void releaseAll() {
        int state = counter;
        int sum = (state ^ 0x6f) - ~-(-((state & 0x6f) << 1)) - 1;
        phase = sum % 128;
        int parity = sum % 2;
        try {
            pointerBlock.dispose();
        } finally {
            pointerBlock = null;
        }
        int state2 = phase;
        int low = state2 & 0x33;
        int sum2 = low + (state2 ^ 0x33 | low);
        int next = sum2 % 128;
        counter = next;
        int parity2 = sum2 % 2;
        int sum3 = ((next | 0x61) << 1) - (next ^ 0x61);
        phase = sum3 % 128;
        int parity3 = sum3 % 2;
        try {
            pointerRef.dispose();
        } finally {
            pointerRef = null;
        }
        int state3 = counter;
        int low2 = state3 & 0x7b;
        int high = -(-(state3 ^ 0x7b | low2));
        int sum4 = ((low2 | high) << 1) - (high ^ low2);
        int next2 = sum4 % 128;
        phase = next2;
        int parity4 = sum4 % 2;
        int low3 = next2 & 0x4b;
        int high2 = next2 ^ 0x4b | low3;
        int sum5 = ((low3 | high2) << 1) - (high2 ^ low3);
        counter = sum5 % 128;
        int branch = sum5 % 2 != 0 ? 70 : 94;
        releaseKey: {
            try {
                if (branch == 94) {
                    pointerKey.dispose();
                    break releaseKey;
                }
                pointerKey.dispose();
            } finally {
                pointerKey = null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int state4 = counter;
        int carry = (state4 | 0x3d) << 1;
        int negated = -(state4 & ~0x3d | ~state4 & 0x3d);
        int sum6 = (carry & negated) + (carry | negated);
        phase = sum6 % 128;
        int parity5 = sum6 % 2;
        int low4 = state4 & 0x21;
        int sum7 = ((state4 | 0x21) & ~low4) + (low4 << 1);
        phase = sum7 % 128;
        int parity6 = sum7 % 2;
    }

    public void releaseOthers() {
        int state = phase;
        int low = state & 0x4d;
        int high = state ^ 0x4d | low;
        int sum = ((low | high) << 1) - (high ^ low);
        counter = sum % 128;
        int parity = sum % 2;
        try {
            intBlock.dispose();
        } finally {
            intBlock = null;
        }
        int state2 = phase;
        int carry = (state2 | 0x21) << 1;
        int negated = -(state2 ^ 0x21);
        int sum2 = (carry ^ negated) + ((negated & carry) << 1);
        counter = sum2 % 128;
        int parity2 = sum2 % 2;
        try {
            intRef.dispose();
        } finally {
            intRef = null;
        }
        int state3 = phase;
        int sum3 = state3 + 76;
        int sum4 = ((sum3 | 0xffffffff) << 1) - ~sum3;
        counter = sum4 % 128;
        int parity3 = sum4 % 2;
        int flip = state3 & ~0x6b | ~state3 & 0x6b;
        int carry2 = (state3 & 0x6b) << 1;
        int sum5 = (flip & carry2) + (carry2 | flip);
        counter = sum5 % 128;
        int parity4 = sum5 % 2;
        try {
            intKey.dispose();
        } finally {
            intKey = null;
        }
        int state4 = counter;
        int low2 = state4 & 0x33;
        int carry3 = (state4 ^ 0x33 | low2) << 1;
        int negated2 = -((state4 | 0x33) & ~low2);
        int sum6 = (carry3 & negated2) + (negated2 | carry3);
        int next = sum6 % 128;
        phase = next;
        int parity5 = sum6 % 2;
        int sum7 = (next ^ 0x1f) + ((next & 0x1f) << 1);
        counter = sum7 % 128;
        if ((sum7 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 41 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void releaseEverything() {
        int state = counter;
        int low = state & 0x23;
        int sum = ((state | 0x23) & ~low) + (low << 1);
        phase = sum % 128;
        int parity = sum % 2;
        releaseBlocks();
        releaseAll();
        releaseOthers();
        releaseRest();
        int sum2 = phase + 92;
        int sum3 = ~sum2 + ((sum2 & ~0) << 1);
        counter = sum3 % 128;
        int parity2 = sum3 % 2;
    }

    @Override
    public void finalize() {
        int state = counter;
        int flip = state ^ 3;
        int sum = ((state & 3 | flip) << 1) - flip;
        phase = sum % 128;
        int branch = sum % 2 == 0 ? 0 : 1;
        releaseEverything();
        if (branch != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void writeInts(int[] values) {
        try {
            int state = phase;
            int low = state & 0x11;
            int sum = low + (state ^ 0x11 | low);
            counter = sum % 128;
            int branch = sum % 2 != 0 ? 23 : 53;
            Class arrayType = int[].class;
            int zero = 0;
            if (branch != 53) {
                allocateBuffer(values.length);
                Block block = intBlock;
                long position = intOffset * 1;
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 0;
                    args[1] = values;
                    args[0] = position;
                    Class<Block> blockType = Block.class;
                    Class[] types = new Class[4];
                    types[0] = long.class;
                    types[1] = arrayType;
                    types[3] = types[2] = int.class;
                    blockType.getMethod("write", types).invoke(block, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateBuffer(values.length);
                Block block = intBlock;
                int offset = intOffset;
                int masked = offset & 0;
                long position = masked - ~(offset ^ 0 | masked) - 1;
                int length = values.length;
                try {
                    Object[] args = new Object[4];
                    args[3] = length;
                    args[2] = 0;
                    args[1] = values;
                    args[0] = position;
                    Class<Block> blockType = Block.class;
                    Class[] types = new Class[4];
                    types[0] = long.class;
                    types[1] = arrayType;
                    types[3] = types[2] = int.class;
                    blockType.getMethod("write", types).invoke(block, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int sum2 = counter + 7;
            phase = sum2 % 128;
            if ((sum2 % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void allocateBuffer(int size) {
        try {
            int state = phase;
            int carry = (state ^ 0x77 | state & 0x77) << 1;
            int negated = -(state & ~0x77 | ~state & 0x77);
            int sum = (carry ^ negated) + ((carry & negated) << 1);
            counter = sum % 128;
            int parity = sum % 2;
            intCount = size;
            Block oldBlock = intBlock;
            if ((oldBlock != null ? 18 : 2) != 2) {
                int sum2 = (state & 0x5c) + (state | 0x5c);
                int sum3 = ~sum2 + ((sum2 & ~0) << 1);
                counter = sum3 % 128;
                int parity2 = sum3 % 2;
                try {
                    oldBlock.dispose();
                } finally {
                    intBlock = null;
                }
                int sum4 = phase + 43;
                counter = sum4 % 128;
                int parity3 = sum4 % 2;
            }
            int bytes;
            int extra;
            intBlock = new Block(((bytes = Native.getNativeSize(int.class) * size) & (extra = -(-intExtra))) + (extra | bytes));
            Block oldRef = intRef;
            releaseRef: {
                if ((oldRef != null ? 1 : 0) != 0) {
                    int state2 = phase;
                    int sum5 = (state2 & ~0x59 | ~state2 & 0x59) - ~((state2 & 0x59) << 1) - 1;
                    counter = sum5 % 128;
                    int branch = sum5 % 2 != 0 ? 64 : 90;
                    disposeRef: {
                        try {
                            if (branch != 90) {
                                oldRef.dispose();
                                break disposeRef;
                            }
                            oldRef.dispose();
                        } finally {
                            intRef = null;
                        }
                        break releaseRef;
                    }
                    try {
                        int trap = 17 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            Class<Long> longType;
            Block ref = intRef = new Block(Native.getNativeSize(longType = long.class) * 1);
            Block block = intBlock;
            long address;
            try {
                Object[] args = {block};
                address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = address + intOffset;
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
                Block.class.getMethod("setPointer", longType, Pointer.class).invoke(ref, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Block oldKey = this.intKey;
            if ((oldKey != null ? 1 : 0) != 0) {
                int state3 = counter;
                int flip = state3 & ~0x31 | ~state3 & 0x31;
                int carry2 = -(-((state3 & 0x31) << 1));
                int sum6 = ((flip | carry2) << 1) - (carry2 ^ flip);
                phase = sum6 % 128;
                int parity4 = sum6 % 2;
                try {
                    oldKey.dispose();
                } finally {
                    this.intKey = null;
                }
                int state4 = phase;
                int low = state4 & 0x17;
                int high = state4 | 0x17;
                int sum7 = (low & high) + (high | low);
                counter = sum7 % 128;
                int parity5 = sum7 % 2;
            }
            Block refBlock = intRef;
            long refAddress;
            try {
                Object[] args = {refBlock};
                refAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.intKey = makeLongBlockA(refAddress);
            int state5 = counter;
            int flip2 = state5 ^ 0x2d;
            int carry3 = (state5 & 0x2d | flip2) << 1;
            int negated2 = -flip2;
            int sum8 = (carry3 & negated2) + (carry3 | negated2);
            phase = sum8 % 128;
            int parity6 = sum8 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void reallocate() {
        try {
            int state = phase;
            int sum = ((state | 0x57) << 1) - (state ^ 0x57);
            counter = sum % 128;
            int parity = sum % 2;
            Block oldBlock = pointerBlock;
            if ((oldBlock != null ? 0 : 1) == 0) {
                int flip = state & ~0x5b | ~state & 0x5b;
                int carry = -(-((state & 0x5b) << 1));
                int sum2 = ((flip | carry) << 1) - (carry ^ flip);
                counter = sum2 % 128;
                int parity2 = sum2 % 2;
                try {
                    oldBlock.dispose();
                } finally {
                    pointerBlock = null;
                }
                int state2 = counter;
                int sum3 = ((state2 | 0x3a) << 1) - (state2 ^ 0x3a) - 1;
                phase = sum3 % 128;
                int parity3 = sum3 % 2;
            }
            int bytes;
            int extra;
            pointerBlock = new Block((((bytes = Native.POINTER_SIZE * 1) ^ (extra = -(-pointerExtra)) | bytes & extra) << 1) - (~bytes & extra | ~extra & bytes));
            Block oldRef = pointerRef;
            if ((oldRef != null ? 57 : 20) == 57) {
                int state3 = counter;
                int flip2 = state3 ^ 0x39;
                int carry2 = (state3 & 0x39 | flip2) << 1;
                int negated = -flip2;
                int sum4 = (carry2 ^ negated) + ((carry2 & negated) << 1);
                phase = sum4 % 128;
                int branch = sum4 % 2 == 0 ? 57 : 34;
                releaseRef: {
                    try {
                        if (branch != 57) {
                            oldRef.dispose();
                            break releaseRef;
                        }
                        oldRef.dispose();
                    } finally {
                        pointerRef = null;
                    }
                    try {
                        int trap = 53 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            Class<Long> longType;
            Block ref = pointerRef = new Block(Native.getNativeSize(longType = long.class) * 1);
            Block block = pointerBlock;
            long address;
            try {
                Object[] args = {block};
                address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long target = address + pointerOffset;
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
                Block.class.getMethod("setPointer", longType, Pointer.class).invoke(ref, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Block oldKey = pointerKey;
            if ((oldKey != null ? 0 : 1) == 0) {
                int state4 = counter;
                int carry3 = (state4 ^ 0x61 | state4 & 0x61) << 1;
                int negated2 = -(~state4 & 0x61 | state4 & ~0x61);
                int sum5 = (carry3 ^ negated2) + ((negated2 & carry3) << 1);
                phase = sum5 % 128;
                int parity4 = sum5 % 2;
                try {
                    oldKey.dispose();
                } finally {
                    pointerKey = null;
                }
                int state5 = phase;
                int carry4 = (state5 | 0x7d) << 1;
                int negated3 = -(state5 ^ 0x7d);
                int sum6 = ((carry4 | negated3) << 1) - (negated3 ^ carry4);
                counter = sum6 % 128;
                int parity5 = sum6 % 2;
            }
            Block refBlock = pointerRef;
            long refAddress;
            try {
                Object[] args = {refBlock};
                refAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            pointerKey = makeLongBlockB(refAddress);
            int state6 = phase;
            int low = state6 & 0x47;
            int high = -(-(state6 ^ 0x47 | low));
            int sum7 = (low & high) + (high | low);
            counter = sum7 % 128;
            int parity6 = sum7 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public int readInt(int offset) {
        try {
            int state = phase;
            int low = state & 0x2f;
            int high = -(-(state ^ 0x2f | low));
            int sum = ((low | high) << 1) - (high ^ low);
            counter = sum % 128;
            int parity = sum % 2;
            Block block = intBlock;
            if (block == null) {
                throw new IOException(decodeString(-720864153, "", '\u22ab', "", "\0\0\0\0").intern());
            }
            int base = intOffset;
            int both = offset & base;
            int carry = (offset ^ base | both) << 1;
            int negated = -((offset | base) & ~both);
            long position = (carry & negated) + (negated | carry);
            int value;
            try {
                Object[] args = {position};
                value = (Integer) Block.class.getMethod("getInt", long.class).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state2 = counter;
            int low2 = state2 & 7;
            int high2 = -(-(state2 | 7));
            int sum2 = (low2 & high2) + (high2 | low2);
            phase = sum2 % 128;
            int parity2 = sum2 % 2;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public int readValue() {
        try {
            int state = phase;
            int sum = state + 12 - 1;
            counter = sum % 128;
            int parity = sum % 2;
            if ((byteKey != null ? 76 : 86) == 76) {
                int sum2 = ((state | 0x74) << 1) - (state ^ 0x74) - 1;
                int next = sum2 % 128;
                counter = next;
                if ((sum2 % 2 != 0 ? 88 : 83) != 83) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((pointerKey != null ? 0 : 1) != 1 && intKey != null) {
                    int flip = next & ~0x2f | ~next & 0x2f;
                    int carry = (next & 0x2f) << 1;
                    int sum3 = ((flip | carry) << 1) - (flip ^ carry);
                    phase = sum3 % 128;
                    int parity2 = sum3 % 2;
                    Block oldResult = resultBlock;
                    if ((oldResult != null ? 9 : 96) == 9) {
                        int flip2 = next ^ 0x2f;
                        int sum4 = ((next & 0x2f | flip2) << 1) - ~-flip2 - 1;
                        phase = sum4 % 128;
                        int parity3 = sum4 % 2;
                        try {
                            oldResult.dispose();
                        } finally {
                            resultBlock = null;
                        }
                        int state2 = phase;
                        int low = state2 & 0x4b;
                        int sum5 = ((state2 | 0x4b) & ~low) + (low << 1);
                        counter = sum5 % 128;
                        int parity4 = sum5 % 2;
                    }
                    int size;
                    int extra;
                    int flip3;
                    int merged;
                    int negated;
                    resultBlock = new Block((((merged = ((size = Native.getNativeSize(int.class) * 1) & (extra = resultExtra)
                            | (flip3 = size ^ extra)) << 1) | (negated = -flip3)) << 1) - (merged ^ negated));
                    Block oldRef = resultRef;
                    if ((oldRef != null ? 48 : 29) != 29) {
                        int stepped = IntMath.step(phase, 64, 0, 1);
                        counter = stepped % 128;
                        int parity5 = stepped % 2;
                        try {
                            oldRef.dispose();
                        } finally {
                            resultRef = null;
                        }
                        int combined = BitMath.combine(counter, 9, 1, 0, 1);
                        phase = combined % 128;
                        int parity6 = combined % 2;
                    }
                    Class longType;
                    Block ref = resultRef = new Block(Native.getNativeSize(longType = long.class) * 1);
                    Block block = resultBlock;
                    long address;
                    try {
                        Object[] args = {block};
                        address = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long target = address + resultOffset;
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
                        Block.class.getMethod("setPointer", longType, Pointer.class).invoke(ref, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Block oldKey = resultKey;
                    if ((oldKey != null ? 84 : 97) != 97) {
                        int state3 = counter;
                        int flip4 = state3 ^ 0x59;
                        int carry2 = (state3 & 0x59) << 1;
                        int sum6 = (flip4 & carry2) + (carry2 | flip4);
                        phase = sum6 % 128;
                        int parity7 = sum6 % 2;
                        try {
                            oldKey.dispose();
                        } finally {
                            resultKey = null;
                        }
                        int sum7 = phase + 38 - 1;
                        counter = sum7 % 128;
                        int parity8 = sum7 % 2;
                    }
                    Block refBlock = resultRef;
                    long refAddress;
                    try {
                        Object[] args = {refBlock};
                        refAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Block key = resultKey = makeByteBlock(refAddress);
                    NativeBridge.INSTANCE._65HMVkE1juVPNVnTJxJbhM(key, byteKey, pointerKey, intKey);
                    Block result = resultBlock;
                    long offset = resultOffset;
                    int value;
                    try {
                        Object[] args = {offset};
                        value = (Integer) Block.class.getMethod("getInt", longType).invoke(result, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int sum8 = counter + 18 - 1;
                    phase = sum8 % 128;
                    int parity9 = sum8 % 2;
                    return value;
                }
            }
            throw new IOException(decodeString(0, "", '\0', "", "\0\0\0\0").intern());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Pointer getPointer() {
        try {
            int sum = phase + 87;
            int next = sum % 128;
            counter = next;
            int parity = sum % 2;
            if ((pointerBlock == null ? 83 : 91) != 91) {
                int sum2 = ((next | 0x5b) << 1) - ~-(~next & 0x5b | next & ~0x5b) - 1;
                phase = sum2 % 128;
                int parity2 = sum2 % 2;
                reallocate();
                int state = counter;
                int sum3 = (state & 0x65) + (state | 0x65);
                phase = sum3 % 128;
                int parity3 = sum3 % 2;
            }
            Block block = pointerBlock;
            int offset = pointerOffset;
            long position = (~offset & 0 | offset & ~0) - ~((offset & 0) << 1) - 1;
            Pointer pointer;
            try {
                Object[] args = {position};
                pointer = (Pointer) Block.class.getMethod("getPointer", long.class).invoke(block, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state2 = phase;
            int low = state2 & 0x33;
            int high = state2 ^ 0x33 | low;
            int sum4 = ((low | high) << 1) - (high ^ low);
            counter = sum4 % 128;
            int parity4 = sum4 % 2;
            return pointer;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void setPointer(Pointer pointer) {
        try {
            int sum = phase + 113;
            counter = sum % 128;
            if ((sum % 2 != 0 ? 1 : 0) != 1) {
                allocateNative(Native.POINTER_SIZE);
                Block ref = byteRef;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] types = new Class[2];
                    types[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<Block> blockType = Block.class;
                    types[1] = Pointer.class;
                    blockType.getMethod("setPointer", types).invoke(ref, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                allocateNative(Native.POINTER_SIZE);
                Block ref = byteRef;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = 0L;
                    Class[] types = new Class[2];
                    types[0] = long.class;
                    Pointer nullPointer = Pointer.NULL;
                    Class<Block> blockType = Block.class;
                    types[1] = Pointer.class;
                    blockType.getMethod("setPointer", types).invoke(ref, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
