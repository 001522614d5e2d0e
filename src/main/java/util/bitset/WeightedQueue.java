/*
 * Keeps an ordered list of steps that starts with a fixed head step, and binds a packed bit set to
 * that list. bind first passes the bits to the parent StepChain and logs them. It then requires
 * initKey() to differ from the bit set's size and to equal a value that BitOps.remaining derives
 * from that size. Only then does selectTarget attach the bits to the last step and add that step's
 * mode to the running total that count() reports. Most methods move the two shared static
 * counters, each reduced % 128, and the parity of those counters picks branches; log and error
 * texts come from decode, which needs the key set in the static initializer.
 */
package util.bitset;

import java.util.ArrayList;

import util.math.BitOps;

import util.crypto.xtea.CharCipher3;
import util.errors.CodedException;
import util.core.engine.logging.DebugLog;

/**
 * Overrides count() to report the total of the attached steps' modes, while initKey() still reads
 * the parent's count.
 */
class WeightedQueue extends StepChain {
    // Key used to decrypt string literals.
    private static long xorKey;
    private static int seed2;
    /**
     * Byte table walked by decodeChars; its element 4 feeds the reflective name lookups.
     */
    private static byte[] keyBytes2 = null;
    // Counters stirred by the control-flow checks.
    private static int opState;
    private static int opCounter2;
    /**
     * Steps in insertion order, with head first; selectTarget always works on the last one.
     */
    private ArrayList<StepChain.Step> entries2;
    private StepChain.Step head;
    /**
     * Passed to the head step's constructor.
     */
    private static final int[] flags = new int[] { 0, 1 };
    /**
     * Sum of the mode of each step attached by selectTarget; count() returns it.
     */
    private int accumulator;

    /**
     * Returns the parent's isThirdEnabled() result unchanged. When opState + 113 is even, it also
     * makes a no-argument static call on a method looked up on Object by a name from decodeChars,
     * and returns the same result afterwards.
     */
    public boolean isReady() {
        try {
            int state = opState;
            int low = state & 0x77;
            // The mixing adds up to opState + 0x77, so opState 5 leaves opCounter2 at 124.
            int doubled = (state ^ 0x77 | low) << 1;
            int negated = -((state | 0x77) & ~low);
            int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
            opCounter2 = mixed % 128;
            int parity = mixed % 2;
            boolean result = super.isThirdEnabled();
            int next = opState + 113;
            opCounter2 = next % 128;
            if ((next % 2 == 0 ? 49 : 80) != 49) {
                return result;
            }
            try {
                Class<Object> objectClass = Object.class;
                byte keyByte = (byte) keyBytes2[4];
                byte nameByte = (byte) (keyByte + 1);
                ((Integer) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(null, null)).intValue();
                return result;
            } catch (Throwable error) {
                try {
                    // Reflective calls wrap what their target throws, so the inner cause is thrown
                    // in preference to the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable rethrown) {
                    throw rethrown;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int count() {
        int state = opState;
        int low = state & 0x49;
        int doubled = (state ^ 0x49 | low) << 1;
        int negated = -(~low & (state | 0x49));
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        opCounter2 = mixed % 128;
        int parity = mixed % 2;
        int result = accumulator;
        int xored = state ^ 0x21;
        int carry = (state & 0x21) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        opCounter2 = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Looks up the head's value under a decoded name and accepts only 0 or 1, logging either with
     * the owner class; 1 yields true when opState + 59 is odd, and 0 always yields false. Any
     * other result, including -1 for a name mismatch, ends in a CodedException with code 2.
     */
    public boolean readEntryIndex() {
        try {
            int state = opCounter2;
            int low = state & 0x13;
            int high = state ^ 0x13 | low;
            // low plus high adds up to opCounter2 + 19.
            int mixed = (low ^ high) + ((high & low) << 1);
            opState = mixed % 128;
            int parity = mixed % 2;
            int index = findIndex(decode("")
                    .intern());
            boolean result = false;
            if ((index >= 0 ? 1 : 0) != 0) {
                int state2 = opCounter2;
                int doubled = (state2 | 0x47) << 1;
                int negated = -(~state2 & 0x47 | state2 & ~0x47);
                int mixed2 = (doubled ^ negated) + ((negated & doubled) << 1);
                opState = mixed2 % 128;
                int parity2 = mixed2 % 2;
                if (index <= 1) {
                    Class ownerClass;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte keyByte = (byte) keyBytes2[4];
                        byte nameByte = (byte) keyByte;
                        ownerClass = (Class) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(this, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    DebugLog.write(false, ownerClass,
                            decode("")
                            .intern() + index);
                    // For index 0, the only effect is to move opCounter2 to opState + 117.
                    if ((index == 1 ? 70 : 16) != 70) {
                        int step = opState + 118 - 1;
                        opCounter2 = step % 128;
                        int stepParity = step % 2;
                    } else {
                        int current = opState;
                        // next is opState + 59, so with opState 0 it is 59, which is odd, and
                        // result becomes true.
                        int next = ((current | 0x3b) << 1) - (current & ~0x3b | ~current & 0x3b);
                        opCounter2 = next % 128;
                        if ((next % 2 == 0 ? 92 : 63) != 92) {
                            result = true;
                        }
                        int shared = current & 0x31;
                        int spread = (current | 0x31) & ~shared;
                        int carry = shared << 1;
                        // total is opState + 0x31, that is opState + 49.
                        int total = ((spread | carry) << 1) - (spread ^ carry);
                        opCounter2 = total % 128;
                        int totalParity = total % 2;
                    }
                    int latest = opCounter2;
                    // adjusted is opCounter2 + 99.
                    int adjusted = (latest & ~0x63 | ~latest & 0x63) + ((latest & 0x63) << 1);
                    opState = adjusted % 128;
                    int adjustedParity = adjusted % 2;
                    return result;
                }
            }
            throw new CodedException(2,
                    decode("")
                    .intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in a fixed order: it marks state 1 through handleState, lets the parent bind the bits,
     * logs them, and checks sizes before attaching anything. A CodedException from the parent is
     * replaced by a new one with code 1. Each failed size check throws a code 1 exception whose
     * message carries the size, initKey() and the expected value.
     */
    @Override
    public void bind(PackedBits packedBits, boolean flag) throws CodedException {
        try {
            int step = opCounter2 + 37;
            opState = step % 128;
            int parity = step % 2;
            int one = 1;
            handleState(1);
            try {
                super.bind(packedBits, flag);
            } catch (CodedException error) {
                throw new CodedException(1,
                        decode("")
                        .intern());
            }
            int state = opState;
            int flipped = state & ~0x5b | ~state & 0x5b;
            int carry = -(-((state & 0x5b) << 1));
            int mixed = (flipped ^ carry) + ((carry & flipped) << 1);
            opCounter2 = mixed % 128;
            int mixedParity = mixed % 2;
            Class ownerClass;
            try {
                Class<Object> objectClass = Object.class;
                byte keyByte = (byte) keyBytes2[4];
                byte nameByte = (byte) keyByte;
                ownerClass = (Class) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(this, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            DebugLog.write(false, ownerClass,
                    decode("")
                    .intern() + packedBits.toString());
            // current is initKeyBytes() plus the parent's count; see initKey.
            int current = initKey();
            int size = packedBits.getSize();
            int negatedSteps = -validateSteps();
            // (negatedSteps | 0xffffffff) & ~negatedSteps reduces to ~(-validateSteps()), which is
            // validateSteps() - 1. So if validateSteps() returns 4, BitOps.remaining receives 3.
            int expected = BitOps.remaining(size, (negatedSteps | 0xffffffff) & ~(negatedSteps & ~0), 0, 1);
            // Binding proceeds only when current differs from the size and equals expected. For
            // example, size 16 with current 12 and expected 12 attaches, while current 16 is
            // rejected even when expected is also 16.
            if ((current != packedBits.getSize() ? 1 : 0) == 1) {
                int state2 = opCounter2;
                int low = state2 & 0x23;
                int high = state2 | 0x23;
                // (low & high) + (high | low) equals low + high, which is opCounter2 + 35.
                int sum = (low & high) + (high | low);
                opState = sum % 128;
                int sumParity = sum % 2;
                if (current == expected) {
                    // current becomes the attached step's port.
                    selectTarget(current, packedBits);
                    int next = opState;
                    int mixedNext = (next ^ 0x21) + ((next & 0x21) << 1);
                    opCounter2 = mixedNext % 128;
                    if ((mixedNext % 2 != 0 ? 0 : one) != 0) {
                        try {
                            int trap = 67 / 0;
                            return;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return;
                }
            }
            throw new CodedException(1,
                    decode("").intern() + packedBits.getSize()
                    + decode("").intern() + current
                    + decode("")
                    .intern() + expected);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the last step's port to slot, attaches the bits to it and adds its mode to accumulator.
     * The parity of opCounter2 + 89 chooses between two branches that pick the same step and do
     * the same work; they differ only in arithmetic.
     */
    private void selectTarget(int slot, PackedBits packedBits) {
        int step = opCounter2 + 90 - 1;
        opState = step % 128;
        int branch = step % 2 != 0 ? 25 : 55;
        int zero = 0;
        if (branch != 55) {
            ArrayList<StepChain.Step> list = entries2;
            int size = list.size();
            int lowBit = size & 1;
            // This index is always size - 1. An even size s gives (s + 1) - 2, and an odd one
            // gives (s - 1) + 2 - 2; so size 3 gives 2.
            StepChain.Step entry = list.get(((size | 1) & ~lowBit) + (lowBit << 1) - 2);
            entry.port = slot;
            entry.attach(packedBits);
            accumulator += entry.mode;
        } else {
            ArrayList<StepChain.Step> list = entries2;
            int size = list.size() - 0;
            // ~size + 2 * size equals size - 1, the same last index as the other branch.
            StepChain.Step entry = list.get(~size + ((size & ~0) << 1));
            entry.port = slot;
            entry.attach(packedBits);
            int total = accumulator;
            int weight = entry.mode;
            int both = total & weight;
            int either = total | weight;
            // The XOR of two numbers plus their doubled AND equals their sum, so this is
            // accumulator += weight.
            accumulator = (both ^ either) + ((either & both) << 1);
        }
        int state = opState;
        int low = state & 0x31;
        // next is opState + 0x31.
        int next = low + (state ^ 0x31 | low);
        opCounter2 = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Starts the list with a head step built from -1, 1, a decoded name, -1 and flags, and sets
     * index to 5. accumulator starts at 0, so count() returns 0 until a bind succeeds.
     */
    public WeightedQueue() {
        this.entries2 = new ArrayList<>();
        this.accumulator = 0;
        this.head = new StepChain.Step(-1, 1, decode("").intern(), -1, flags);
        this.index = 5;
        this.entries2.add(this.head);
    }

    /**
     * Returns the head step's value when name equals a decoded literal, ignoring case, and -1 when
     * it does not. opState is first set to opCounter2 + 25, and the parity of that sum chooses
     * which comparison path runs.
     */
    private int findIndex(String name) {
        int state = opCounter2;
        int low = state & 0x19;
        int high = state | 0x19;
        int mixed = ((low | high) << 1) - (high ^ low);
        opState = mixed % 128;
        int parity = mixed % 2;
        int zero = 0;
        int fallback = 26;
        lookup: {
            if ((parity != 0 ? 1 : 0) != 0) {
                boolean matches = name.equalsIgnoreCase(decode("")
                        .intern());
                int marker;
                try {
                    int trap = 41 / 0;
                    marker = matches ? 76 : fallback;
                } catch (Throwable error) {
                    throw error;
                }
                if (marker != 76) {
                    break lookup;
                }
            } else if ((!name.equalsIgnoreCase(decode("")
                    .intern()) ? 40 : fallback) == 40) {
                break lookup;
            }
            int value = head.getValue();
            int next = opState + 119;
            opCounter2 = next % 128;
            if ((next % 2 == 0 ? 81 : 91) != 91) {
                try {
                    int trap = 79 / 0;
                    return value;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return value;
        }
        int current = opState;
        int shared = current & 0x53;
        // total is opState + 0x53.
        int total = shared + (current ^ 0x53 | shared);
        opCounter2 = total % 128;
        if ((total % 2 == 0 ? 1 : zero) != 1) {
            return -1;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    static {
        // Class setup fills the byte table and seed2, sets opState to 0 and opCounter2 to 1, then
        // sets xorKey. The mixing gives 1 + 0x3d = 62, which is even, so the reflective call below
        // is skipped at load time.
        try {
            initKeys();
            opState = 0;
            opCounter2 = 1;
            initKey2();
            int state = opCounter2;
            int low = state & 0x3d;
            int combined = -(-(state ^ 0x3d | low));
            int mixed = (low & combined) + (combined | low);
            opState = mixed % 128;
            if ((mixed % 2 != 0 ? 20 : 14) != 14) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte keyByte = (byte) keyBytes2[4];
                    byte nameByte = (byte) (keyByte + 1);
                    ((Integer) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(null, null)).intValue();
                } catch (Throwable error) {
                    try {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void initKeys() {
        keyBytes2 = new byte[]{};
        seed2 = 6;
    }

    // Decrypts an encoded string literal; the first four chars are the per-string key.
    private static String decode(String string) {
        // Both parity branches turn the text into a char array, and the odd branch also makes the
        // reflective call. The counters move to opCounter2 + 33 and then to opState + 51.
        try {
            Object source = string;
            if (string != null) {
                int step = opCounter2 + 33;
                opState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    source = string.toCharArray();
                    try {
                        Class<Object> objectClass = Object.class;
                        byte keyByte = (byte) keyBytes2[4];
                        byte nameByte = (byte) (keyByte + 1);
                        ((Integer) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(null, null)).intValue();
                    } catch (Throwable error) {
                        try {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                } else {
                    source = string.toCharArray();
                }
                int next = opState + 51;
                opCounter2 = next % 128;
                int nextParity = next % 2;
            }
            char[] chars = (char[]) source;
            char[] decrypted = CharCipher3.decrypt(xorKey, chars);
            // Each char from position 4 on is XORed with the key char at position modulo 4 and
            // with (position - 4) times xorKey, and the long result is cut to its low 16 bits.
            // Position 6, for example, uses key char 2 and 2 * xorKey.
            for (int index = 4; (index < decrypted.length ? 78 : 9) != 9; index++) {
                int loopStep = opState + 65;
                opCounter2 = loopStep % 128;
                int loopParity = loopStep % 2;
                decrypted[index] = (char) (int) (decrypted[index] ^ decrypted[index % 4] ^ (index - 4) * xorKey);
            }
            // Leaves the four key chars out of the result.
            return new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 8 - 2 * lengthOffset characters. The first is base + 103, and each later one is the
     * previous value plus the next table byte minus 2, reading from index start * 7 + 4. With
     * lengthOffset 1 and start 2 it makes 6 characters and reads table indices 18 to 22.
     */
    private static String decodeChars(int lengthOffset, byte start, byte base) {
        byte[] table = keyBytes2;
        int length = 8 - lengthOffset * 2;
        int position = start * 7 + 4;
        int value = base + 103;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = value + position - 2;
            position = nextPosition;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            out[written] = (byte) value;
            if (count == length) {
                // The two-argument byte constructor gives each char the byte's unsigned value with
                // a zero high byte.
                return new String(out, 0);
            }
            byte delta = table[position];
            position++;
            written = count;
            value = value + delta - 2;
        }
    }

    /**
     * decode uses xorKey for every string, so this must run before the first decode call; the
     * static initializer calls it.
     */
    public static void initKey2() {
        xorKey = 3808270620450615613L;
    }

    /**
     * Returns initKeyBytes() plus the parent's count(), not this class's weight total. The long
     * expression reduces step by step: ~counted & ~0 | counted & 0 is ~counted, negating that
     * gives counted + 1, and its complement is -counted - 2. So start - (-counted - 2) - 2 is
     * start + counted; start 3 and counted 2 give 5.
     */
    public int initKey() {
        try {
            int state = opCounter2;
            int low = state & 0x35;
            int doubled = (state ^ 0x35 | low) << 1;
            int negated = -((state | 0x35) & ~low);
            // The sum of AND and OR equals doubled + negated, which is opCounter2 + 0x35.
            int mixed = (doubled & negated) + (negated | doubled);
            opState = mixed % 128;
            int parity = mixed % 2;
            int start = initKeyBytes();
            int counted = super.count();
            int result = start - ~-(~counted & ~0 | counted & 0) - 1 - 0 - 1;
            int next = opCounter2 + 85;
            opState = next % 128;
            // The result is the same either way; when opCounter2 + 85 is odd, the reflective call
            // runs before it is returned.
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                Class<Object> objectClass = Object.class;
                byte keyByte = (byte) keyBytes2[4];
                byte nameByte = (byte) (keyByte + 1);
                ((Integer) objectClass.getMethod(decodeChars(keyByte, nameByte, (byte) nameByte), null).invoke(null, null)).intValue();
                return result;
            } catch (Throwable error) {
                try {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable rethrown) {
                    throw rethrown;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes without being
        // declared. Declaring a RuntimeException return lets callers write throw sneakyThrow(t),
        // so the compiler sees the path end.
        throw (T) thrown;
    }

}
