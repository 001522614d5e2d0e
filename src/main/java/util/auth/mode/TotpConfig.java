/*
 * Holds the settings for time-based codes: code length, time window and its unit, hash algorithm
 * and a start time. The field initialisers give the defaults: length 3, window 20, minutes and
 * SHA1. Each setter checks its argument and throws IllegalArgumentException with a message built
 * by decode when the check fails. Getters return the stored fields. Every method also moves two
 * static counters, flowState and flowIndex, kept modulo 128 and shared by all instances. The
 * parity of each new value picks the branch that runs, so a call's path depends on the calls made
 * before it.
 */
package util.auth.mode;

import unnamed.BitMixer;
import unnamed.OtpSettings;

import util.crypto.xtea.ArrayMixer;

/**
 * Settings for dynamic code values: length, time window, time unit, hash algorithm and start time.
 */
public class TotpConfig {

    /**
     * These are set only by initStatics and are XORed into every char that decode produces.
     */
    private static char maskChar;
    private static int maskInt;
    /**
     * flowState starts at 1. Most methods read one counter and write the other.
     */
    private static int flowState = 1;
    private static long maskLong;
    /**
     * Assigned in the static block, which runs before any instance exists, so the instance field
     * initialisers below always see these values.
     */
    private static final TimeStepUnit defaultTimeUnit;
    private static final HashAlgorithm defaultHashAlgorithm;
    private static int flowIndex;

    /**
     * Token length.
     */
    private int length = 3;

    /**
     * Counted in units of timeUnit. setDcvTimeSetting changes it together with the unit.
     */
    private int window = 20;

    private TimeStepUnit timeUnit = defaultTimeUnit;

    private HashAlgorithm hashAlgorithm = defaultHashAlgorithm;

    /**
     * Zero by default. setDcvStartTime accepts zero but rejects negative values.
     */
    private long startTime = 0L;

    static {
        // Runs first so the mask fields hold their values before anything else in class setup.
        initStatics();
        defaultTimeUnit = TimeStepUnit.MINUTES;
        defaultHashAlgorithm = HashAlgorithm.SHA1;
        // Uses (a & b) + (a | b) = a + b. With flowState 1, doubled is 214 and negated is -106, so
        // the sum is 108 and flowIndex starts at 108.
        int seed = flowState;
        int doubled = (seed | 0x6b) << 1;
        int negated = -(~seed & 0x6b | seed & ~0x6b);
        int sum = (doubled & negated) + (negated | doubled);
        flowIndex = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Builds a message from encoded text, mixing a key with a seed for every char.
     */
    private static String decode(int offset, String keyText, char keyMask, String dataText, String seedText) {
        Object seedSource = seedText;
        Object dataSource = dataText;
        Object keySource = keyText;
        // The decoding runs only when next is even. For example, flowState 1 gives 98.
        int next = flowState + 97;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            char[] seed = (char[]) ((seedText != null ? 78 : 86) == 78 ? seedText.toCharArray() : seedSource);
            if ((dataText != null ? 0 : 1) == 0) {
                int step = flowState + 85;
                flowIndex = step % 128;
                if ((step % 2 != 0 ? 69 : 89) != 89) {
                    dataSource = dataText.toCharArray();
                    try {
                        int trap = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    dataSource = dataText.toCharArray();
                }
            }
            char[] data = (char[]) dataSource;
            char[] key = (char[]) ((char[]) (keyText != null ? keyText.toCharArray() : keySource)).clone();
            char[] state = (char[]) seed.clone();
            // The mask is folded into the first key char, and the offset is added to the third
            // seed char with char wraparound. So the same texts give different output for
            // different masks or offsets. Both lines index the arrays directly, so they rely on
            // the key having at least one char and the seed at least three.
            key[0] = (char) (keyMask ^ key[0]);
            state[2] += (char) offset;
            int count = data.length;
            char[] result = new char[count];
            int i = 0;
            while (i < count) {
                int step = flowIndex + 95;
                flowState = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    ArrayMixer.mix(key, state, i);
                    // The output char is data XOR one of the first four key chars, taken in turn:
                    // i = 0 uses key[3] and i = 1 uses key[0]. The three mask fields are then
                    // XORed in and the result is cut to 16 bits. Because maskLong and maskInt are
                    // 0, only maskChar changes the value.
                    result[i] = (char) (int) (data[i] ^ key[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
                    i++;
                    continue;
                }
                ArrayMixer.mix(key, state, i);
                result[i] = (char) (int) (((data[i] & key[(i << 3) + 4]) + maskLong) / maskInt | maskChar);
                i += 85;
            }
            return new String(result);
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the hash algorithm.
     * @param algorithm The algorithm.
     */
    public void setDcvHashAlgorithm(HashAlgorithm algorithm) {
        int seed = flowIndex;
        int xored = seed ^ 0x33;
        // The bit expression reduces to flowIndex + 51. The algorithm is stored only when the
        // result is odd; for example, 108 gives 159.
        int next = ((seed & 0x33 | xored) << 1) - ~-xored - 1;
        flowState = next % 128;
        if ((next % 2 == 0 ? 86 : 24) == 24) {
            // A null argument is rejected before the field is touched.
            if (algorithm == null) {
                throw new IllegalArgumentException(decode(0, "", '\0',
                        "",
                        "\0\0\0\0").intern());
            }
            hashAlgorithm = algorithm;
            // Both bit steps reduce to the identity above, so flowState becomes (flowIndex + 97) %
            // 128.
            int masked = seed & 0x61;
            int merged = -(-(seed ^ 0x61 | masked));
            int sum = (masked ^ merged) + ((masked & merged) << 1);
            flowState = sum % 128;
            if ((sum % 2 == 0 ? 53 : 36) != 36) {
                try {
                    int trap = 69 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets dcv return length.
     * @param length Length.
     */
    public void setDcvLength(int length) {
        int seed = flowState;
        // The bit expression reduces to flowState + 57, stored modulo 128 in flowIndex.
        int doubled = (seed ^ 0x39 | seed & 0x39) << 1;
        int negated = -(seed & ~0x39 | ~seed & 0x39);
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        flowIndex = sum % 128;
        int parity = sum % 2;
        if ((length >= 3 ? 1 : 4) != 4) {
            // next reduces to flowState + 47, because ~a + 2a = a - 1. When next is even, lengths
            // 3 and 4 pass. When it is odd, the upper bound becomes 2. For example, flowState 1
            // gives 48, which is even.
            int added = (seed & 0x30) + (seed | 0x30);
            int next = ~added + ((added & ~0) << 1);
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0 ? length <= 4 : length <= 2) {
                this.length = length;
                // total reduces to flowState + 49.
                int flipped = seed & ~0x31 | ~seed & 0x31;
                int carry = (seed & 0x31) << 1;
                int total = ((flipped | carry) << 1) - (flipped ^ carry);
                flowIndex = total % 128;
                int totalParity = total % 2;
                return;
            }
        }
        // Any length that did not return above ends here.
        throw new IllegalArgumentException(decode(0, "", '\u4b4b',
                "",
                "\0\0\0\0").intern());
    }

    /**
     * Sets the start time.
     * @param startTime The start time, not negative.
     */
    public void setDcvStartTime(long startTime) {
        int seed = flowIndex;
        // sum is flowIndex + 57. The counter update happens before validation, so it happens even
        // for rejected input.
        int sum = (seed ^ 0x39) + ((seed & 0x39) << 1);
        int state = sum % 128;
        flowState = state;
        int parity = sum % 2;
        if (startTime < 0L) {
            throw new IllegalArgumentException(decode(0, "", '\u9149',
                    "",
                    "\0\0\0\0").intern());
        }
        this.startTime = startTime;
        // The stored value is already in place when this parity check runs. The normal return
        // needs an even result.
        state += 103;
        flowIndex = state % 128;
        if ((state % 2 != 0 ? 44 : 85) == 85) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the time window and its unit.
     * @param timeWindow The window size.
     * @param timeUnit The time unit.
     * @throws IllegalArgumentException if the unit is null or unsupported, or the window is off-limits.
     */
    public void setDcvTimeSetting(int timeWindow, TimeStepUnit timeUnit) {
        int next = flowIndex + 15;
        flowState = next % 128;
        // Both arms of the ternary test for null, so a null unit is rejected whatever the parity.
        if ((next % 2 == 0 ? 0 : 1) != 0 ? timeUnit == null : timeUnit == null) {
            throw new IllegalArgumentException(decode(0, "", '\0',
                    "",
                    "\0\0\0\0").intern());
        }
        // Seconds keep the default limit of 59. The minutes and hours branches below may raise
        // that limit.
        int unitMarker = timeUnit == TimeStepUnit.SECONDS ? 43 : 86;
        int maxWindow = 59;
        int marker = 54;
        if (unitMarker != 86) {
            int state = flowState;
            int masked = state & 0x57;
            int sum = masked + (state ^ 0x57 | masked);
            flowIndex = sum % 128;
            int parity = sum % 2;
            int step = state + 22 - 1;
            flowIndex = step % 128;
            int stepParity = step % 2;
        } else if ((timeUnit == TimeStepUnit.MINUTES ? 1 : 0) != 0) {
            // sum reduces to flowIndex + 57. When it is even, minutes may go up to 82; otherwise
            // the limit stays 59.
            int state = flowIndex;
            int xored = state ^ 0x39;
            int doubled = (state & 0x39 | xored) << 1;
            int negated = -xored;
            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
            int index = sum % 128;
            flowState = index;
            if ((sum % 2 == 0 ? 56 : 54) != 54) {
                maxWindow = 82;
            }
            // total reduces to index + 69.
            int flipped = index & ~0x45 | ~index & 0x45;
            int carry = -(-((index & 0x45) << 1));
            int total = ((flipped | carry) << 1) - (carry ^ flipped);
            flowIndex = total % 128;
            int parity = total % 2;
        } else {
            // Any unit other than SECONDS, MINUTES or HOURS is rejected here.
            if ((timeUnit == TimeStepUnit.HOURS ? 0 : 1) != 0) {
                throw new IllegalArgumentException(decode(0, "", '\0',
                        "",
                        "\0\0\0\0").intern());
            }
            int state = flowIndex;
            // cleared equals state ^ 0x13, so sum is flowIndex + 19. When it is even, hours may go
            // up to 114; when odd, up to 48.
            int masked = state & 0x13;
            int cleared = (state | 0x13) & ~masked;
            int carry = -(-(masked << 1));
            int sum = (cleared & carry) + (cleared | carry);
            int index = sum % 128;
            flowState = index;
            maxWindow = (sum % 2 == 0 ? 90 : 5) != 90 ? 48 : 114;
            // This reduces to index + 103.
            int total = ((index ^ 0x67 | index & 0x67) << 1) - ~-(~index & 0x67 | index & ~0x67) - 1;
            flowIndex = total % 128;
            int parity = total % 2;
        }
        // The window must be at least 1 and at most the limit chosen above.
        if ((timeWindow > 0 ? 32 : 13) == 32) {
            int state = flowState;
            // sum reduces to flowState + 31. The normal path continues only when it is even.
            int masked = state & 0x1f;
            int merged = state ^ 0x1f | masked;
            int sum = ((masked | merged) << 1) - (merged ^ masked);
            int index = sum % 128;
            flowIndex = index;
            if ((sum % 2 != 0 ? 70 : marker) == 70) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Both fields change together and only after every check passes, so a rejected call
            // leaves the old unit and window in place.
            if (timeWindow <= maxWindow) {
                this.timeUnit = timeUnit;
                this.window = timeWindow;
                // This reduces to index + 83.
                int total = (index ^ 0x53) + ((index & 0x53) << 1);
                flowState = total % 128;
                int parity = total % 2;
                return;
            }
        }
        // This is reached when the window is zero, negative or above the limit. decode adds the
        // offset to the third seed char.
        throw new IllegalArgumentException(decode(-862431012, "", '\0',
                "",
                "\0\0\0\0").intern());
    }

    public int getWindow() {
        // Returns the window only when flowState + 69 is even.
        int next = flowState + 70 - 1;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return this.window;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the masks that decode reads. maskLong and maskInt are zero, so XORing them changes
     * nothing. Calling it again restores the same values.
     */
    public static void initStatics() {
        maskChar = '\u0b6e';
        maskLong = 0L;
        maskInt = 0;
    }

    public TimeStepUnit getTimeUnit() {
        int seed = flowState;
        // sum reduces to flowState + 115. The unit is read on the even path.
        int masked = seed & 0x73;
        int merged = seed ^ 0x73 | masked;
        int flag = 1;
        int sum = ((masked | merged) << 1) - (merged ^ masked);
        int index = sum % 128;
        flowIndex = index;
        TimeStepUnit unit;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            unit = this.timeUnit;
        } else {
            unit = this.timeUnit;
            try {
                int trap = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This reduces to index + 83.
        int low = index & 0x53;
        int next = ((index ^ 0x53 | low) << 1) - ((index | 0x53) & ~low);
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : flag) != 0) {
            try {
                int trap = 2 / 0;
                return unit;
            } catch (Throwable e) {
                throw e;
            }
        }
        return unit;
    }

    public HashAlgorithm getHashAlgorithm() {
        int seed = flowIndex;
        // Returns the algorithm only when flowIndex + 29 is odd.
        int sum = ((seed | 0x1d) << 1) - (seed ^ 0x1d);
        flowState = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 1) {
            return this.hashAlgorithm;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public long getStartTime() {
        int seed = flowIndex;
        // This reduces to flowIndex + 7.
        int sum = ((seed ^ 7 | seed & 7) << 1) - (~seed & 7 | seed & ~7);
        int state = flowState = sum % 128;
        int parity = sum % 2;
        long value = this.startTime;
        // The mixer result only feeds flowIndex. The returned value was read before this call.
        int mixed = BitMixer.mix(state, 42, 0, -1);
        flowIndex = mixed % 128;
        int mixedParity = mixed % 2;
        return value;
    }

    public int getLength() {
        int seed = flowIndex;
        // This first write is overwritten at the second one. flowState ends as (flowIndex + 1) %
        // 128, since (s & 2) + (s | 2) = s + 2.
        int sum = seed + 82 - 1;
        flowState = sum % 128;
        int parity = sum % 2;
        int value = this.length;
        int next = (seed & 2) + (seed | 2) - 1;
        flowState = next % 128;
        int nextParity = next % 2;
        return value;
    }
}
