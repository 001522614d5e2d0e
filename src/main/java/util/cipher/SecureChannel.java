/*
 * Holds four SecureString slots (primary, secondary, tertiary, fallback) and an int limit for the
 * Credentials interface. It offers getters and setters, refresh to wipe each non-null slot, and
 * logInfo and logError to store a message under a decoded key via put. The accessor, setter and
 * log methods share two static counters, stateA and stateB: each call adds fixed constants to one
 * of them, reduces mod 128 and stores the result, so what one call sees depends on every earlier
 * call in the process. In most of these methods the parity of such a sum decides between the plain
 * result and a path that throws. decryptString builds the string keys by XORing input chars with a
 * key array stirred by ArrayMixer, and rethrow lets any caught throwable leave unchanged.
 */
package util.cipher;

import unnamed.RequestTask;
import unnamed.BitMath;
import unnamed.SecureString;
import unnamed.IntMath;

import util.crypto.xtea.ArrayMixer;

class SecureChannel extends StringTable implements Credentials {
    /**
     * Byte table read by buildKey, and at index 0 by the reflective branches. The static block
     * calls initTables, which replaces the null default with an empty array before any method
     * runs.
     */
    private static int tableSeed;
    private static byte[] tableBytes = null;
    // Obfuscation state, updated on every call
    private static int stateA;
    /**
     * stateA and stateB start at 0 and 1. Every update stores a sum % 128, so while those sums
     * stay non-negative both counters remain in 0..127, and odd versus even is what the branches
     * test.
     */
    private static int stateB;
    /**
     * keyChar, keyLong and keyInt are XORed into each decoded char in decryptString; the char cast
     * keeps only the low 16 bits of that combined value.
     */
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
    private SecureString primary = null;
    private SecureString secondary = null;
    /**
     * Returned as is by getLimit; setLimit stores any int, negatives included.
     */
    private int limit = 10;
    private SecureString tertiary = null;
    /**
     * Unlike the other three slots, which start null, the fallback slot starts with whatever
     * ProviderFactory.createDefault() returns for each new instance.
     */
    private SecureString fallback = ProviderFactory.createDefault();

    static {
        // Runs once at class load: initTables first, so tableBytes is set before any method reads
        // it, then the counters and XOR keys are seeded.
        initTables();
        stateA = 0;
        stateB = 1;
        keyChar = '\0';
        keyLong = -4106607709274381124L;
        keyInt = 0;
    }

    public SecureChannel() {
       super();
    }

    public int getLimit() {
        int state = stateA;
        // The bit expression reduces to stateA + 0x79, since (x|m) doubled minus (x^m) equals x +
        // m. So stateA = 0 gives 121, which only stateB keeps and which is overwritten two lines
        // later.
        int next = ((state ^ 0x79 | state & 0x79) << 1) - ~-(state & ~0x79 | ~state & 0x79) - 1;
        stateB = next % 128;
        int parity = next % 2;
        int value = limit;
        int shifted = (state | 0x19) << 1;
        int negated = -(state ^ 0x19);
        // shifted plus negated is again a plain sum, stateA + 0x19; with stateA = 0 it is 25 and
        // stateB becomes 25.
        int step = (shifted ^ negated) + ((negated & shifted) << 1);
        stateB = step % 128;
        // An odd step returns limit and an even step reaches the division by zero, whose
        // ArithmeticException is rethrown. Because this method never writes stateA, getLimit
        // returns only while stateA is even.
        if ((step % 2 == 0 ? 76 : 26) != 76) {
            return value;
        }
        try {
            int trap = 83 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    public SecureString getPrimary() {
        try {
            int state = stateA;
            // Reduces to stateA + 0x71, kept in stateB; step is then that counter + 0x43. So
            // stateA = 0 gives counter 113 and step 180, and stateA becomes 52.
            int next = ((state | 0x71) << 1) - (state ^ 0x71);
            int counter = next % 128;
            stateB = counter;
            int parity = next % 2;
            SecureString entry = primary;
            int low = counter & 0x43;
            int high = counter | 0x43;
            int step = (low & high) + (high | low);
            stateA = step % 128;
            // An even step returns primary directly; an odd one goes through the reflective branch
            // first.
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                return entry;
            }
            try {
                Class<Object> type = Object.class;
                // tableBytes holds the empty array from initTables, so this read throws
                // ArrayIndexOutOfBoundsException before buildKey or getMethod run.
                byte first = tableBytes[0];
                ((Integer) type.getMethod(buildKey(first, first, first), null).invoke(null, null)).intValue();
                return entry;
            } catch (Throwable e) {
                try {
                    // A reflective failure is unwrapped to its cause when it has one; otherwise
                    // the throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable inner) {
                    throw inner;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable leave a method that declares none; it never
            // returns, so the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    public SecureString getTertiary() {
        try {
            // Reads stateB, not stateA: the masked parts add back to stateB + 9, stored in stateA,
            // and then step = that + 0x6b goes to stateB. Starting from stateB = 1 this gives 10
            // and 117.
            int state = stateB;
            int low = state & 9;
            int xor = (state | 9) & ~low;
            int carry = low << 1;
            int sum = (xor & carry) + (xor | carry);
            int counter = sum % 128;
            stateA = counter;
            int parity = sum % 2;
            SecureString entry = tertiary;
            int step = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
            stateB = step % 128;
            // Here an even step takes the reflective branch and an odd one returns tertiary, the
            // opposite parity to getPrimary; with 117 the method returns normally.
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                try {
                    Class<Object> type = Object.class;
                    byte first = tableBytes[0];
                    ((Integer) type.getMethod(buildKey(first, first, first), null).invoke(null, null)).intValue();
                    return entry;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable inner) {
                        throw inner;
                    }
                }
            }
            return entry;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getValue() {
        int state = stateB;
        // next = stateB + 0x1d, stored in stateA. Its parity only picks decryptString's first
        // argument: 0 when even, 1 when odd.
        int next = (state & 0x1d) + (state | 0x1d);
        stateA = next % 128;
        String value = ((next % 2 != 0 ? 0 : 1) != 0
                ? decryptString(0, "", '\0', "", "")
                : decryptString(1, "", '\0', "", "")).intern();
        // decryptString has written both counters, so stateB is re-read after the call. step is
        // stateB + 0x1d; an odd step returns the string and an even one reaches the division by
        // zero.
        int counter = stateB;
        int xor = counter ^ 0x1d;
        int carry = -(-((counter & 0x1d) << 1));
        int step = (xor & carry) + (carry | xor);
        stateA = step % 128;
        if ((step % 2 != 0 ? 31 : 20) != 31) {
            return value;
        }
        try {
            int trap = 71 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void refresh() {
        int state = stateB;
        // next = stateB + 0x11 into stateA. With all four slots set and stateB = 1, the counters
        // then run stateA 18, stateB 103, stateA 100, stateB 27, stateA 76 then 94, stateB 105,
        // stateB 7; every parity check passes and the method returns.
        int shifted = (state ^ 0x11 | state & 0x11) << 1;
        int negated = -(~state & 0x11 | state & ~0x11);
        int next = (shifted & negated) + (negated | shifted);
        int counter = next % 128;
        stateA = counter;
        int parity = next % 2;
        // Each slot is read into a RequestTask local, which compiles only because SecureString is
        // assignable to it. wipe is called on that object, and the field keeps its reference.
        RequestTask first = primary;
        if ((first != null ? 1 : 0) != 0) {
            int low = counter & 0x55;
            int high = -(-(counter ^ 0x55 | low));
            // step = counter + 0x55. wipe runs before the parity test, so an even step still wipes
            // primary and then throws NullPointerException from throw null.
            int step = (low ^ high) + ((high & low) << 1);
            stateB = step % 128;
            int trapFlag = step % 2 == 0 ? 1 : 0;
            first.wipe();
            if (trapFlag != 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        RequestTask second = secondary;
        if ((second != null ? 0 : 1) != 1) {
            int current = stateB;
            int low = current & 0x7d;
            int carry = (current ^ 0x7d | low) << 1;
            int diff = -((current | 0x7d) & ~low);
            // step = stateB + 0x7d. The second slot is wiped in both branches; an odd step adds an
            // ArithmeticException after the wipe.
            int step = (carry & diff) + (diff | carry);
            stateA = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                second.wipe();
            } else {
                second.wipe();
                try {
                    int trap = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = stateA;
            int afterLow = after & 0x37;
            int afterCarry = (after ^ 0x37 | afterLow) << 1;
            int afterDiff = -((after | 0x37) & ~afterLow);
            // afterStep works out to stateA + 0x37, stored in stateB.
            int afterStep = ((afterCarry | afterDiff) << 1) - (afterDiff ^ afterCarry);
            stateB = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        RequestTask third = tertiary;
        if ((third != null ? 45 : 77) != 77) {
            int current = stateB;
            // step = stateB + 0x31, then stateA is overwritten with stateB + 67. Once non-null,
            // the third slot is wiped with no parity test.
            int step = ((current ^ 0x31 | current & 0x31) << 1) - ~-(~current & 0x31 | current & ~0x31) - 1;
            stateA = step % 128;
            int stepParity = step % 2;
            third.wipe();
            int after = stateB + 67;
            stateA = after % 128;
            int afterParity = after % 2;
        }
        RequestTask fourth = fallback;
        if ((fourth != null ? 15 : 67) != 67) {
            int current = stateA;
            int low = current & 0xb;
            int xor = (current | 0xb) & ~low;
            int carry = low << 1;
            // step = stateA + 0xb. As with primary, an even step wipes fallback and then throws.
            int step = ((xor | carry) << 1) - (xor ^ carry);
            stateB = step % 128;
            if ((step % 2 == 0 ? 73 : 14) == 73) {
                fourth.wipe();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            fourth.wipe();
        }
        int last = stateA;
        int lastLow = last & 0x29;
        // lastStep = stateA + 0x29. An odd value returns and an even one throws
        // NullPointerException, but only after all wipes are done, so a failing refresh still
        // leaves the slots wiped.
        int lastStep = ((last ^ 0x29 | lastLow) << 1) - ~-((last | 0x29) & ~lastLow) - 1;
        stateB = lastStep % 128;
        if ((lastStep % 2 == 0 ? 59 : 66) != 59) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTertiary(SecureString e) {
        int state = stateB;
        // Both sums start from the stateB read on entry: stateA first gets stateB + 5 and is then
        // overwritten with stateB + 0x53, e.g. 84 from stateB = 1. There is no branch, so the
        // store always happens.
        int next = (state & 5) - ~-(-(state | 5)) - 1;
        stateA = next % 128;
        int parity = next % 2;
        tertiary = e;
        int low = state & 0x53;
        int xor = (state | 0x53) & ~low;
        int carry = low << 1;
        int step = (xor & carry) + (carry | xor);
        stateA = step % 128;
        int stepParity = step % 2;
    }

    public void setPrimary(SecureString e) {
        try {
            int state = stateA;
            int low = state & 0x15;
            // next = stateA + 0x15 into stateB. primary is stored before the parity test, so an
            // even sum updates the slot and then throws from the reflective branch; stateA = 0
            // gives 21, which returns normally.
            int next = low + (state ^ 0x15 | low);
            stateB = next % 128;
            int trapFlag = next % 2 == 0 ? 60 : 25;
            primary = e;
            if (trapFlag != 25) {
                try {
                    Class<Object> type = Object.class;
                    byte first = tableBytes[0];
                    ((Integer) type.getMethod(buildKey(first, first, first), null).invoke(null, null)).intValue();
                } catch (Throwable ex) {
                    try {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    } catch (Throwable inner) {
                        throw inner;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setFallback(SecureString e) {
        int state = stateA;
        // stateB gets stateA + 0x7d and then stateA + 0x57. fallback is stored with no branch,
        // null included.
        int xor = state & ~0x7d | ~state & 0x7d;
        int carry = (state & 0x7d) << 1;
        int next = (xor ^ carry) + ((xor & carry) << 1);
        stateB = next % 128;
        int parity = next % 2;
        fallback = e;
        int step = (state ^ 0x57) - ~-(-((state & 0x57) << 1)) - 1;
        stateB = step % 128;
        int stepParity = step % 2;
    }

    public void setSecondary(SecureString e) {
        int state = stateA;
        int low = state & 0x4f;
        // stateB gets stateA + 0x4f and then stateA + 0xd; the store has no branch.
        int high = state ^ 0x4f | low;
        int next = ((low | high) << 1) - (low ^ high);
        stateB = next % 128;
        int parity = next % 2;
        secondary = e;
        int step = (state ^ 0xd) + ((state & 0xd) << 1);
        stateB = step % 128;
        int stepParity = step % 2;
    }

    public void logInfo(String str) {
        int state = stateA;
        int xor = state ^ 0x15;
        int carry = (state & 0x15) << 1;
        // stateB gets stateA + 0x15. The message is put under a key from decryptString with key1
        // 0, the same first argument getValue passes on an even count.
        int next = ((xor | carry) << 1) - (carry ^ xor);
        stateB = next % 128;
        int parity = next % 2;
        put(decryptString(0, "", '\0', "",
                "").intern(), str);
        // Re-read because decryptString changed stateA; stateB becomes that value + 0x75.
        int current = stateA;
        int currentXor = current ^ 0x75;
        int currentCarry = -(-((current & 0x75) << 1));
        int step = (currentXor & currentCarry) + (currentCarry | currentXor);
        stateB = step % 128;
        int stepParity = step % 2;
    }

    public void logError(String str) {
        int state = stateB;
        int low = state & 0x57;
        // next = stateB + 0x57 into stateA. The message is put under the key decoded with key1
        // 1856163404 either way, and an odd sum then throws ArithmeticException after the put.
        int next = low - ~(state ^ 0x57 | low) - 1;
        stateA = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            put(decryptString(1856163404, "", '\0', "",
                    "").intern(), str);
        } else {
            put(decryptString(1856163404, "", '\0', "",
                    "").intern(), str);
            try {
                int trap = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setLimit(int value) {
        int state = stateA;
        int low = state & 0x37;
        // next = stateA + 0x37 into stateB. limit is stored first, so an even sum keeps the new
        // value yet throws; stateA = 0 gives 55, which returns normally.
        int next = ((state | 0x37) & ~low) - ~-(-(low << 1)) - 1;
        stateB = next % 128;
        int trapFlag = next % 2 == 0 ? 19 : 82;
        limit = value;
        if (trapFlag == 19) {
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes an obfuscated string by XOR'ing the input with a key stream mixed from {@code key2} and {@code seed}.
     */
    private static String decryptString(int key1, String key2, char saltval, String input, String seed) {
        try {
            Object seedChars = seed;
            Object inputChars = input;
            Object keyChars = key2;
            // stateB = stateA + 59; even parity runs the reflective branch before any decoding.
            int next = stateA + 59;
            stateB = next % 128;
            int parity = next % 2;
            int index = 0;
            convert: {
                if (parity == 0) {
                    try {
                        Class<Object> type = Object.class;
                        byte first = tableBytes[0];
                        ((Integer) type.getMethod(buildKey(first, first, first), null).invoke(null, null)).intValue();
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable inner) {
                            throw inner;
                        }
                    }
                    // A null seed skips toCharArray and leaves seedChars null, which makes the
                    // clone below throw NullPointerException, so callers must pass a seed.
                    if (seed == null) {
                        break convert;
                    }
                } else if (seed == null) {
                    break convert;
                }
                // stateA = stateB + 43; an odd sum throws NullPointerException right after
                // converting seed.
                int step = stateB + 43;
                stateA = step % 128;
                if (step % 2 != 0) {
                    seed.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                seedChars = seed.toCharArray();
            }
            char[] seedArray = (char[]) seedChars;
            // A null input or key2 falls through to the same null reference, so both must be
            // non-null too.
            char[] inputArray = (char[]) ((input != null ? 91 : 44) != 44 ? input.toCharArray() : inputChars);
            char[] keyArray = ((char[]) ((key2 != null ? 81 : 49) == 81 ? key2.toCharArray() : keyChars)).clone();
            char[] mixArray = seedArray.clone();
            // key2 needs at least four chars whenever input is non-empty, because position 0
            // already reads element 3. seed needs at least three chars because element 2 is
            // adjusted.
            keyArray[0] = (char) (saltval ^ keyArray[0]);
            // key1 is cut to its low 16 bits by the char cast and added with char wrap-around;
            // saltval was XORed into the first key char just above.
            mixArray[2] += (char) key1;
            int length = inputArray.length;
            char[] result = new char[length];
            int loopStep = stateB + 107;
            stateA = loopStep % 128;
            int loopParity = loopStep % 2;
            // ArrayMixer.mix is called with both arrays and the position before each char is
            // decoded. The key element used cycles 3, 0, 1, 2, so position 5 uses element 0.
            for (; (index < length ? 4 : 8) == 4; index++) {
                int round = stateB + 15;
                stateA = round % 128;
                int roundParity = round % 2;
                ArrayMixer.mix(keyArray, mixArray, index);
                char ch = inputArray[index];
                result[index] = (char) (keyArray[(index + 3) % 4] ^ ch ^ keyLong ^ keyInt ^ keyChar);
            }
            // The output has exactly the input's length; an empty input gives an empty string
            // without calling mix.
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initTables() {
        tableBytes = new byte[] {};
        tableSeed = 48;
    }

    private static String buildKey(short lengthSeed, int indexSeed, int valueSeed) {
        byte[] tbl = tableBytes;
        // length = 8 - 2 * lengthSeed must be at least 1: zero makes the first write overrun dest,
        // and a negative value throws NegativeArraySizeException. Seeds 0, 0, 0 give length 8,
        // first byte 104 and table reads from index 4.
        int length = 8 - lengthSeed * 2;
        int value = 104 - valueSeed * 4;
        int index = indexSeed * 4 + 4;
        byte[] dest = new byte[length];
        int pos;
        if (tbl == null) {
            // With no table, value starts at index + length + 3 and index moves one ahead before
            // the loop.
            value = index + length + 3;
            pos = 0;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            dest[pos] = (byte) value;
            if (nextPos == length) {
                return new String(dest, 0);
            }
            // Each later byte is the previous one plus the table byte at index plus 3, cut to 8
            // bits by the byte cast. new String(dest, 0) widens each byte as unsigned with a zero
            // high byte.
            value = value + tbl[index] + 3;
            pos = nextPos;
            index++;
        }
    }

    public SecureString getFallback() {
        try {
            int state = stateA;
            int sum = (state ^ 0x78) + ((state & 0x78) << 1);
            // sum = stateA + 0x78, and adding sum | 0xffffffff adds -1, so stateB gets stateA +
            // 119. step comes from IntMath.combine; an odd result returns fallback and an even one
            // takes the reflective branch.
            int next = (sum & ~0) + (sum | 0xffffffff);
            stateB = next % 128;
            int parity = next % 2;
            SecureString entry = fallback;
            int step = IntMath.combine(state ^ 0x4c, (state & 0x4c) << 1, 0, 1);
            stateB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                return entry;
            }
            try {
                Class<Object> type = Object.class;
                byte first = tableBytes[0];
                ((Integer) type.getMethod(buildKey(first, first, first), null).invoke(null, null)).intValue();
                return entry;
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable inner) {
                    throw inner;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isValid() {
        int state = stateA;
        int low = state & 0x19;
        // next = stateA + 0x19 into stateB, and step = that + 0x25 into stateA. The only return is
        // false, on an even step, and an odd step throws NullPointerException, so isValid never
        // returns true; stateA = 0 gives 62 and false.
        int next = ((state ^ 0x19 | low) << 1) - ((state | 0x19) & ~low);
        int counter = next % 128;
        stateB = counter;
        int parity = next % 2;
        int xor = counter ^ 0x25;
        int carry = -(-((counter & 0x25) << 1));
        int step = ((xor | carry) << 1) - (carry ^ xor);
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public SecureString getSecondary() {
        int state = stateA;
        // stateB gets stateA + 0xf, and stateA then gets BitMath.combine of it. There is no
        // branch, so secondary is always returned.
        int next = ((state ^ 0xf | state & 0xf) << 1) - (~state & 0xf | state & ~0xf);
        int counter = stateB = next % 128;
        int parity = next % 2;
        SecureString entry = secondary;
        int step = BitMath.combine(counter, 85, -1, 0, -1);
        stateA = step % 128;
        int stepParity = step % 2;
        return entry;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged, checked or not; the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public void put(String a0, String a1) {
    }
    // End of the members added from the callers.
}
