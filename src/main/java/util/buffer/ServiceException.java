/*
 * Defines an unchecked exception that carries an integer code and a detail message. The
 * no-argument constructor fills the message, and every instance fills a banner field, by passing a
 * constant through decrypt and then decode. The static initializer must run first: it installs the
 * empty lookup table, the seeds and keyLong, and starts the shared counters flowState, flowMirror,
 * auxState and auxMirror. decrypt, decode, getCode and getDetail each read and rewrite those
 * counters, and the parity of a counter at each test chooses between the path that does the work
 * and one that ends in a throw. decrypt mixes copies of the key and state arrays for each
 * character through ArrayMixer and XORs in the seeds; decode permutes the result with BitPermuter,
 * unmixes it against a four-character header and strips that header.
 */
package util.buffer;

import util.math.Arith;
import unnamed.BitMath;
import unnamed.BitMixer;
import unnamed.IntMath;

import util.codec4.BitPermuter;
import util.crypto.xtea.ArrayMixer;

/**
 * Exception whose code defaults to 100 and whose detail is either supplied or decoded. As a
 * RuntimeException it needs no throws clause where it is thrown.
 */
public class ServiceException extends RuntimeException {

    /**
     * Together with seedChar and seedInt, XORed into every character decrypt produces; initSeeds
     * sets all three during class initialization.
     */
    private static long seedLong;
    private static char seedChar;
    private static int tableBase;
    /**
     * Byte table that buildLookupName walks to build a method name. initTable replaces this null
     * default with an empty array, so buildLookupName takes its non-null branch.
     */
    private static byte[] tableBytes = null;
    private static int seedInt;
    // Control-flow counters that steer the opaque branches.
    private static int flowState;
    /**
     * Partner of flowState: most steps write one from the other modulo 128, so both stay in 0..127
     * while they remain non-negative.
     */
    private static int flowMirror;
    /**
     * Second counter pair, advanced separately by decode, getCode and getDetail to pick
     * sub-branches.
     */
    private static int auxState;
    private static int auxMirror;
    /**
     * Key passed to BitPermuter.permute in decode and used as the multiplier in decode's
     * per-character unmixing; it is set once in the static initializer.
     */
    private static long keyLong;

    /**
     * Evaluated for each instance before either constructor body runs, so every construction pays
     * for one decrypt plus one decode here.
     */
    private final String banner = decode(decrypt(-970071053, "", '\u4bea',
            "",
            "\0\0\0\0").intern()).intern();
    /**
     * Stays 100 when the no-argument constructor is used.
     */
    private int code = 100;
    private String detail;

    static {
        // Must run before any decrypt or decode call can reach buildLookupName, which reads
        // tableBytes.
        initTable();
        flowState = 0;
        flowMirror = 1;
        initSeeds();
        auxState = 0;
        auxMirror = 1;
        keyLong = -7564656765020862252L;
        int state = flowState;
        // (x ^ c) + ((x & c) << 1) is plain addition, so next = 0 + 0x65 = 101. Since 101 is odd,
        // the test picks 78 and the division by zero is skipped.
        int next = (state ^ 0x65) + ((state & 0x65) << 1);
        flowMirror = next % 128;
        if ((next % 2 == 0 ? 75 : 78) != 78) {
            try {
                int trap = 23 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Leaves code at 100 and sets detail to the decoded constant.
     */
    public ServiceException() {
        detail = decode(decrypt(-970071053, "", '\u4bea',
                "",
                "\0\0\0\0").intern()).intern();
    }

    /**
     * Builds a string as long as data. For each index, ArrayMixer.mix first updates the key and
     * state copies; the data character is then XORed with key slot (index + 3) % 4 and with the
     * three seeds. The key array needs at least four characters and the state array at least
     * three.
     */
    private static String decrypt(int shift, String keyText, char keyMask, String data, String stateText) {
        try {
            Object stateSource = stateText;
            Object dataSource = data;
            Object keySource = keyText;
            // Advances the counter by 89. An even result takes the reflective lookup branch first;
            // an odd result only converts stateText.
            int next = flowState + 89;
            flowMirror = next % 128;
            int parity = next % 2;
            int index = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                try {
                    // Invokes a static no-argument method of Object named by buildLookupName(0, 0,
                    // 0) and unboxes its Integer result. Any failure is unwrapped to its cause and
                    // rethrown.
                    Class<Object> objectClass = Object.class;
                    byte zero = 0;
                    byte zeroCopy = zero;
                    ((Integer) objectClass.getMethod(buildLookupName(zero, zeroCopy, zeroCopy), null).invoke(null, null)).intValue();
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
                if (stateText != null) {
                    stateSource = stateText.toCharArray();
                }
            } else if ((stateText != null ? 93 : 67) == 93) {
                stateSource = stateText.toCharArray();
            }
            char[] state = (char[]) stateSource;
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : dataSource);
            // These are working copies: the keyMask and shift adjustments and each mix step write
            // into them rather than into the source arrays.
            char[] keyChars = ((char[]) (keyText != null ? keyText.toCharArray() : keySource)).clone();
            char[] stateChars = state.clone();
            keyChars[0] = (char) (keyMask ^ keyChars[0]);
            // (char) shift keeps only the low 16 bits of shift, and char addition wraps modulo
            // 65536, so a negative shift still lands in range; only state slot 2 moves.
            stateChars[2] += (char) shift;
            int length = dataChars.length;
            char[] output = new char[length];
            // Advances flowState by 117 from flowMirror.
            int step = flowMirror + 117;
            flowState = step % 128;
            int stepParity = step % 2;
            // The ternary comparison is just index < length.
            for (; (index < length ? 61 : 19) == 61; index++) {
                ArrayMixer.mix(keyChars, stateChars, index);
                // The XOR is done in long width and cast back, so only the low 16 bits of each
                // seed matter. Key slots cycle in the order 3, 0, 1, 2 for indices 0 to 3.
                output[index] = (char) (dataChars[index] ^ keyChars[(index + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
            }
            return new String(output);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from reflection leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Unscrambles the permuted characters and drops the four-character header.
    private static String decode(String s) {
        // Each counter step below is addition written another way: (x ^ c) + ((x & c) << 1), (x &
        // c) + (x | c) and 2(x | c) - (x ^ c) all equal x + c.
        try {
            Object source = s;
            int parity;
            int state = flowState;
            int sum = (state ^ 0x1c) + ((state & 0x1c) << 1);
            // (sum & ~0) + (sum | 0xffffffff) is sum - 1, so lowered = state + 27; for example,
            // state 5 gives 32.
            int lowered = (sum & ~0) + (sum | 0xffffffff);
            int mirror = lowered % 128;
            flowMirror = mirror;
            parity = lowered % 2;
            int flipped = mirror ^ 7;
            // Equals mirror + 7. An odd result skips the work and reaches the throw null after
            // this block, which raises NullPointerException.
            int stepped = ((mirror & 7 | flipped) << 1) - ~-flipped - 1;
            int current = stepped % 128;
            flowState = current;
            if ((stepped % 2 != 0 ? 54 : 47) != 54) {
                prepare:
                {
                    int settled;
                    // A null input goes to the else branch, which only advances flowMirror by 0x37
                    // and leaves source null.
                    if (s != null) {
                        int low = current & 0x59;
                        int raised = low + (current ^ 0x59 | low);
                        int raisedMirror = raised % 128;
                        flowMirror = raisedMirror;
                        parity = raised % 2;
                        int advanced = raisedMirror + 51;
                        int advancedState = advanced % 128;
                        flowState = advancedState;
                        parity = advanced % 2;
                        int auxSum = auxMirror + 90;
                        // Computes auxMirror + 90 - 1. An odd step takes the reflective path
                        // below: only a successful lookup in its first sub-branch resumes
                        // decoding, and every other route ends in throw failure.
                        int auxStep = (auxSum & ~0) + (auxSum | 0xffffffff);
                        auxState = auxStep % 128;
                        if (auxStep % 2 != 0) {
                            int merged = advancedState | 0x33;
                            // Equals advancedState + 0x33.
                            int trapStep = (merged << 1) - ~-(merged & ~(advancedState & 0x33)) - 1;
                            flowMirror = trapStep % 128;
                            Throwable failure;
                            if ((trapStep % 2 == 0 ? 63 : 6) != 63) {
                                source = s.toCharArray();
                                byte zero = 0;
                                byte zeroCopy = zero;
                                byte zeroLast = zeroCopy;
                                try {
                                    ((Integer) Object.class.getMethod(buildLookupName(zero, zeroCopy, zeroLast), null).invoke(null, null))
                                            .intValue();
                                    // Leaves the labeled block with source already set to the
                                    // character array, skipping the settled bookkeeping.
                                    break prepare;
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                    }
                                }
                            } else {
                                source = s.toCharArray();
                                byte zero = 0;
                                byte zeroCopy = zero;
                                byte zeroLast = zeroCopy;
                                try {
                                    ((Integer) Object.class.getMethod(buildLookupName(zero, zeroCopy, zeroLast), null).invoke(null, null))
                                            .intValue();
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                        throw failure;
                                    }
                                }
                                try {
                                    // The division always raises ArithmeticException, so this
                                    // sub-branch ends in throw failure even after a successful
                                    // lookup.
                                    int trap = 64 / 0;
                                    break prepare;
                                } catch (Throwable error) {
                                    failure = error;
                                }
                            }
                            throw failure;
                        }
                        int combined = BitMath.step(raisedMirror, 33, 1, 0, 1);
                        flowState = combined % 128;
                        parity = combined % 2;
                        // Main path: source becomes the input characters before the counters
                        // settle.
                        source = s.toCharArray();
                        int mirrorNow = flowMirror;
                        int lowBits = mirrorNow & 0x57;
                        int highBits = -(-(mirrorNow | 0x57));
                        // Adds lowBits and highBits, where highBits is mirrorNow | 0x57; the sum
                        // is mirrorNow + 0x57.
                        settled = (lowBits & highBits) + (highBits | lowBits);
                        flowState = settled % 128;
                    } else {
                        int low = current & 0x37;
                        int rest = (current | 0x37) & ~low;
                        int carry = low << 1;
                        settled = (rest ^ carry) + ((rest & carry) << 1);
                        flowMirror = settled % 128;
                    }
                    parity = settled % 2;
                }
                char[] encoded = (char[]) source;
                // BitPermuter reorders the characters under keyLong. Everything after works on its
                // result, whose first four characters act as the key header.
                char[] chars = BitPermuter.permute(keyLong, encoded);
                int mirrorBase = flowMirror;
                // firstStep is overwritten by secondStep before any test reads it, so flowState
                // ends at mirrorBase + 31.
                int firstStep = mirrorBase + 16 - 1;
                flowState = firstStep % 128;
                parity = firstStep % 2;
                int secondStep = mirrorBase + 33 - 1 - 1;
                flowState = secondStep % 128;
                parity = secondStep % 2;
                int aux = auxState;
                int auxLow = aux & 0x3f;
                int auxDouble = (aux ^ 0x3f | auxLow) << 1;
                int auxNegated = -((0x3f | aux) & ~auxLow);
                int auxNext = (auxDouble ^ auxNegated) + ((auxNegated & auxDouble) << 1);
                auxMirror = auxNext % 128;
                // Both branches only move flowState: by 0x5d when auxNext is even and by 0x77 when
                // it is odd.
                if (auxNext % 2 == 0) {
                    int plain = (mirrorBase ^ 0x5d) + ((mirrorBase & 0x5d) << 1);
                    flowState = plain % 128;
                    parity = plain % 2;
                    int mixed = (mirrorBase & ~0x5d | ~mirrorBase & 0x5d) + ((mirrorBase & 0x5d) << 1);
                    flowState = mixed % 128;
                    parity = mixed % 2;
                } else {
                    int low = mirrorBase & 0x77;
                    int high = mirrorBase ^ 0x77 | low;
                    int mixed = (low ^ high) + ((high & low) << 1);
                    flowState = mixed % 128;
                    parity = mixed % 2;
                }
                // Starts past the header. Slots 0 to 3 are never written, so chars[index % 4]
                // always reads unmodified header characters.
                int index = 4;
                while (true) {
                    int branch;
                    // Branch 69 processes chars[index]; branch 49 means the end was reached and
                    // the result is built.
                    if (index < chars.length) {
                        int loopState = flowState;
                        int flippedBits = loopState ^ 0x39;
                        int carry = -(-((loopState & 0x39) << 1));
                        int loopNext = (flippedBits ^ carry) + ((carry & flippedBits) << 1);
                        int loopMirror = loopNext % 128;
                        flowMirror = loopMirror;
                        int stepResult = BitMixer.step(loopNext, 2, loopMirror, 12, 1);
                        flowState = stepResult % 128;
                        parity = stepResult % 2;
                        branch = 69;
                    } else {
                        int loopState = flowState;
                        int loopNext = (loopState & ~0x6d | ~loopState & 0x6d) + ((loopState & 0x6d) << 1);
                        int loopMirror = loopNext % 128;
                        flowMirror = loopMirror;
                        parity = loopNext % 2;
                        int finalStep = ((loopMirror | 0x71) << 1) - (loopMirror ^ 0x71);
                        flowState = finalStep % 128;
                        parity = finalStep % 2;
                        branch = 49;
                    }
                    if (branch != 69) {
                        int length = chars.length;
                        int lengthMask = length | 0xfffffffc;
                        // The count expression equals length - 4. For length 10, lengthMask is -2,
                        // the masked term negates to 10, and -4 + 11 - 1 = 6, so six characters
                        // follow the header.
                        String result = new String(chars, 4,
                                (lengthMask << 1) - ~-(~(length & ~3) & lengthMask) - 1);
                        int mirrorEnd = flowMirror;
                        int endStep = IntMath.offset(mirrorEnd ^ 0xe, (mirrorEnd & 0xe) << 1, 0, 1);
                        flowState = endStep % 128;
                        // Returns only when endStep is even; an odd value throws
                        // NullPointerException through throw null.
                        if ((endStep % 2 != 0 ? 56 : 36) != 56) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    int auxValue = auxState;
                    int auxLowBits = auxValue & 0x5f;
                    int auxHighBits = auxValue ^ 0x5f | auxLowBits;
                    // Equals auxState + 0x5f. An odd value forces mode 1; an even value lets
                    // modeStep decide.
                    int auxLoopNext = ((auxLowBits | auxHighBits) << 1) - (auxHighBits ^ auxLowBits);
                    auxMirror = auxLoopNext % 128;
                    int mode;
                    if (auxLoopNext % 2 == 0) {
                        int mirrorValue = flowMirror;
                        int mirrorFlipped = mirrorValue & ~5 | ~mirrorValue & 5;
                        int mirrorCarry = (mirrorValue & 5) << 1;
                        int mirrorNext = ((mirrorFlipped | mirrorCarry) << 1) - (mirrorCarry ^ mirrorFlipped);
                        int mirrorState = mirrorNext % 128;
                        flowState = mirrorState;
                        parity = mirrorNext % 2;
                        int sharedBits = mirrorState & 0x29;
                        int spreadBits = -(-(mirrorState | 0x29));
                        int modeStep = ((sharedBits | spreadBits) << 1) - (spreadBits ^ sharedBits);
                        flowMirror = modeStep % 128;
                        // mode is 1 when modeStep is even and 0 when it is odd.
                        if ((modeStep % 2 == 0 ? 1 : 0) == 0) {
                            mode = 0;
                        } else {
                            mode = 1;
                        }
                    } else {
                        int stateValue = flowState;
                        int lowBit = stateValue & 1;
                        int spreadBit = -(-(stateValue ^ 1 | lowBit));
                        int stateNext = (lowBit & spreadBit) + (spreadBit | lowBit);
                        int stateMirror = stateNext % 128;
                        flowMirror = stateMirror;
                        parity = stateNext % 2;
                        int widened = (stateMirror & 0x58) + (stateMirror | 0x58);
                        int narrowed = (widened & ~0) + (widened | 0xffffffff);
                        int narrowedState = narrowed % 128;
                        flowState = narrowedState;
                        parity = narrowed % 2;
                        int padded = (narrowedState & 0x28) + (narrowedState | 0x28);
                        int paddedNext = ~padded + ((padded & ~0) << 1);
                        flowMirror = paddedNext % 128;
                        parity = paddedNext % 2;
                        mode = 1;
                    }
                    if (mode != 0) {
                        // The sum inverted + upper, computed below, equals index - 4. For index 6,
                        // ~(6 ^ 3) = -6 and (6 & ~3) << 1 = 8, giving 2.
                        int inverted = index & 3 | ~index & ~3;
                        int upper = (index & ~3) << 1;
                        char encodedChar = chars[index];
                        char keyChar = chars[index % 4];
                        int common = encodedChar & keyChar;
                        // The left part reduces to encodedChar ^ keyChar, so the new character is
                        // encoded ^ header[index % 4] ^ (index - 4) * keyLong, cast to 16 bits. At
                        // index 4 the multiplier is zero and only the header XOR applies.
                        chars[index] = (char) ((encodedChar ^ keyChar | common) & (common & 0 | ~common & ~0)
                                ^ ((inverted ^ upper) + ((inverted & upper) << 1)) * keyLong);
                        int stepSum = flowMirror + 20;
                        int stepNext = (stepSum & ~0) + (stepSum | 0xffffffff);
                        flowState = stepNext % 128;
                        parity = stepNext % 2;
                        // Equals index + 1.
                        index = (index ^ 1) + ((index & 1) << 1);
                    } else {
                        chars[index] = (char) ((chars[index] & chars[index << 4]) * (index >>> 4 & keyLong));
                        int shared = index & 0x4c;
                        int differing = (index | 0x4c) & ~shared;
                        int doubled = -(-(shared << 1));
                        int flowValue = flowState;
                        int flowFlipped = flowValue ^ 0xf;
                        int flowDouble = (flowValue & 0xf | flowFlipped) << 1;
                        int flowNegated = -flowFlipped;
                        int flowNext = (flowDouble ^ flowNegated) + ((flowDouble & flowNegated) << 1);
                        flowMirror = flowNext % 128;
                        parity = flowNext % 2;
                        // Equals index + 0x4c, so this mode moves the index 76 positions ahead.
                        index = (differing & doubled) + (differing | doubled);
                    }
                    int tail = flowMirror;
                    int tailLow = tail & 9;
                    int tailDouble = (tail ^ 9 | tailLow) << 1;
                    int tailNegated = -((tail | 9) & ~tailLow);
                    // Advances flowState by 9 before the next loop test.
                    int tailNext = (tailDouble & tailNegated) + (tailNegated | tailDouble);
                    flowState = tailNext % 128;
                    parity = tailNext % 2;
                }
            }
            try {
                // Reached only when stepped was odd; it raises NullPointerException.
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The decoded text is discarded, but the call still runs decrypt and decode and advances the
     * shared counters before code and detail are stored as given.
     */
    public ServiceException(int code, String detail) {
        decode(decrypt(-970071053, "", '\u4bea',
                "",
                "\0\0\0\0").intern()).intern();
        this.code = code;
        this.detail = detail;
    }

    /**
     * Returns code only along the branch where auxState + 0x27 is odd. The even branch reaches a
     * division by zero and throws ArithmeticException before it can return.
     */
    public int getCode() {
        int parity;
        int state = flowState;
        int sum = (state & 0x1e) + (state | 0x1e);
        // Computes sum - 1, so lowered = state + 29. Its flowMirror write is replaced two steps
        // later by state + 0x25.
        int lowered = (sum & ~0) + (sum | 0xffffffff);
        flowMirror = lowered % 128;
        parity = lowered % 2;
        int shared = state & 0x25;
        int spread = state ^ 0x25 | shared;
        int raised = (shared ^ spread) + ((spread & shared) << 1);
        int raisedMirror = raised % 128;
        flowMirror = raisedMirror;
        parity = raised % 2;
        int bits = raisedMirror & 0x15;
        // bits - ~x - 1 equals bits + x, so stepped = raisedMirror + 0x15.
        int stepped = bits - ~(raisedMirror ^ 0x15 | bits) - 1;
        int steppedState = stepped % 128;
        flowState = steppedState;
        parity = stepped % 2;
        // Equals steppedState + 1.
        int bumped = ((steppedState | 1) << 1) - (steppedState ^ 1);
        int bumpedMirror = bumped % 128;
        flowMirror = bumpedMirror;
        parity = bumped % 2;
        int aux = auxState;
        int auxShared = aux & 0x27;
        int auxDouble = (aux ^ 0x27 | auxShared) << 1;
        int auxNegated = -((aux | 0x27) & ~auxShared);
        int auxNext = (auxDouble & auxNegated) + (auxNegated | auxDouble);
        auxMirror = auxNext % 128;
        int branch;
        if (auxNext % 2 == 0) {
            int low = steppedState & 0x37;
            int rest = ~low & (steppedState | 0x37);
            int carry = low << 1;
            int first = (rest ^ carry) + ((carry & rest) << 1);
            flowMirror = first % 128;
            parity = first % 2;
            int small = steppedState & 9;
            int second = ((steppedState | 9) & ~small) + (small << 1);
            flowMirror = second % 128;
            parity = second % 2;
            branch = 5;
        } else {
            // The result of Arith.offset only feeds the counters; the returned value still comes
            // from code.
            int offset = Arith.offset(bumpedMirror & 0x56, bumpedMirror | 0x56, 0, -1);
            int offsetState = flowState = offset % 128;
            parity = offset % 2;
            // Equals offsetState + 109.
            int next = offsetState + 110 - 1;
            flowMirror = next % 128;
            parity = next % 2;
            branch = 59;
        }
        int result;
        // Branch 5 is the even-aux path.
        if (branch != 59) {
            result = code;
            try {
                int trap = 49 / 0;
            } catch (Throwable error) {
                throw error;
            }
            int mirror = flowMirror;
            int flipped = mirror ^ 0x63;
            int carry = (mirror & 0x63) << 1;
            int next = (flipped & carry) + (carry | flipped);
            flowState = next % 128;
            parity = next % 2;
        } else {
            result = code;
            int current = flowState;
            int next = (current & 0x4f) + (current | 0x4f);
            flowMirror = next % 128;
            parity = next % 2;
        }
        int current = flowState;
        int next = (current ^ 0x21) + ((current & 0x21) << 1);
        flowMirror = next % 128;
        parity = next % 2;
        return result;
    }

    /**
     * Runs first in the static initializer and leaves tableBytes empty but non-null.
     */
    private static void initTable() {
        tableBytes = new byte[]{};
        tableBase = 185;
    }

    /**
     * Builds a string of 8 - 4 * key characters. The first value is offset * 4 + 104, and each
     * later value adds the table byte at the running position plus 3; position starts at adjust *
     * 3 + 4. With key 0 the name has 8 characters and reads table bytes at positions 4 through 10.
     */
    private static String buildLookupName(int key, int offset, short adjust) {
        int value = offset * 4 + 104;
        int length = 8 - key * 4;
        int position = adjust * 3 + 4;
        byte[] bytes = tableBytes;
        byte[] resultBytes = new byte[length];
        int max = length - 1;
        int idx;
        // With a null table the first value would become length - 1 + position + 3 instead;
        // initTable sets tableBytes non-null before any call.
        if (bytes == null) {
            int start = max + position;
            position++;
            idx = 0;
            value = start + 3;
        } else {
            idx = 0;
        }
        while (true) {
            resultBytes[idx] = (byte) value;
            if (idx == max) {
                // The hibyte constructor gives each char the unsigned byte value with a zero high
                // byte.
                return new String(resultBytes, 0);
            }
            idx++;
            byte next = bytes[position];
            position++;
            // Byte arithmetic is signed: a table byte of -10 lowers the next value by 7.
            value = value + next + 3;
        }
    }

    /**
     * Public, so a later call just restores the same values. decrypt XORs all three seeds into
     * each character.
     */
    public static void initSeeds() {
        seedInt = 381908968;
        seedChar = '\0';
        seedLong = 0L;
    }

    /**
     * Returns detail, which may be null when the two-argument constructor was given null, but only
     * when tailNext is even; an odd value throws NullPointerException through throw null.
     */
    public String getDetail() {
        int parity;
        int mirror = flowMirror;
        int doubled = (mirror ^ 0x17 | mirror & 0x17) << 1;
        int negated = -(mirror & ~0x17 | ~mirror & 0x17);
        // Equals mirror + 0x17, which is immediately superseded by mirror + 85 below.
        int sum = (doubled & negated) + (doubled | negated);
        flowState = sum % 128;
        parity = sum % 2;
        int shifted = mirror + 86 - 1;
        int shiftedState = shifted % 128;
        flowState = shiftedState;
        parity = shifted % 2;
        int merged = shiftedState | 0x35;
        int mergedDouble = merged << 1;
        int mergedNegated = -(merged & ~(shiftedState & 0x35));
        int mixed = (mergedDouble ^ mergedNegated) + ((mergedNegated & mergedDouble) << 1);
        int mixedMirror = mixed % 128;
        flowMirror = mixedMirror;
        parity = mixed % 2;
        int advanced = mixedMirror + 50 - 1;
        int advancedState = advanced % 128;
        flowState = advancedState;
        settle:
        {
            fallback:
            {
                // An even advanced value steps auxState from auxMirror by 0x6d; an odd one
                // multiplies auxMirror by 115 and adds 0x7a04. Either way, the outcome only picks
                // which counter update runs before detail is read.
                if ((advanced % 2 != 0 ? 99 : 33) != 99) {
                    int aux = auxMirror;
                    int auxShared = aux & 0x6d;
                    int auxSpread = -(-(aux ^ 0x6d | auxShared));
                    int auxNext = ((auxShared | auxSpread) << 1) - (auxSpread ^ auxShared);
                    auxState = auxNext % 128;
                    if (auxNext % 2 == 0) {
                        break fallback;
                    }
                } else {
                    int aux = auxMirror * 115;
                    int auxShared = aux & 0x7a04;
                    auxState = auxShared + (aux ^ 0x7a04 | auxShared);
                    if (aux / 4 == 0) {
                        break fallback;
                    }
                }
                int flipped = mixedMirror ^ 0x53;
                int carry = (mixedMirror & 0x53) << 1;
                int next = (flipped & carry) + (carry | flipped);
                int nextState = next % 128;
                flowState = nextState;
                parity = next % 2;
                int small = nextState & 9;
                int smallDouble = (nextState ^ 9 | small) << 1;
                int smallNegated = -((nextState | 9) & ~small);
                int last = (smallDouble & smallNegated) + (smallNegated | smallDouble);
                flowMirror = last % 128;
                parity = last % 2;
                break settle;
            }
            int next = (advancedState ^ 0x26) + ((advancedState & 0x26) << 1);
            // ((next | -1) << 1) - ~next equals next - 1, so flowMirror = advancedState + 0x25
            // modulo 128.
            int last = ((next | 0xffffffff) << 1) - ~next;
            flowMirror = last % 128;
            parity = last % 2;
        }
        String output = detail;
        int current = flowMirror;
        int sumNext = (current ^ 0x5a) + ((current & 0x5a) << 1);
        int lowered = ((sumNext | 0xffffffff) << 1) - ~sumNext;
        int loweredState = lowered % 128;
        flowState = loweredState;
        parity = lowered % 2;
        int bits = loweredState & 0x3d;
        int raised = bits + (loweredState ^ 0x3d | bits);
        int raisedMirror = raised % 128;
        flowMirror = raisedMirror;
        finish:
        {
            alternate:
            {
                if ((raised % 2 == 0 ? 18 : 4) != 18) {
                    int aux = auxState;
                    int auxShared = aux & 0x69;
                    int auxRest = (aux | 0x69) & ~auxShared;
                    int auxCarry = -(-(auxShared << 1));
                    int auxNext = ((auxRest | auxCarry) << 1) - (auxRest ^ auxCarry);
                    auxMirror = auxNext % 128;
                    if (auxNext % 2 != 0) {
                        break alternate;
                    }
                } else {
                    int aux = auxState / 13;
                    // Shift distances on int use only the low five bits, and 31650 & 31 is 2, so
                    // this is aux >>> 2.
                    auxMirror = aux >>> 31650;
                    if (aux << 4 != 0) {
                        break alternate;
                    }
                }
                int next = ((loweredState | 0x7d) << 1) - (loweredState ^ 0x7d);
                int nextMirror = next % 128;
                flowMirror = nextMirror;
                parity = next % 2;
                int sumTen = (nextMirror ^ 0xa) + ((nextMirror & 0xa) << 1);
                // ~x + 2x equals x - 1.
                int last = ~sumTen + ((sumTen & ~0) << 1);
                flowState = last % 128;
                parity = last % 2;
                break finish;
            }
            int doubledMirror = (raisedMirror | 0x5d) << 1;
            int negatedMirror = -(raisedMirror & ~0x5d | ~raisedMirror & 0x5d);
            // Equals doubledMirror + negatedMirror, which is raisedMirror + 0x5d.
            int last = ((doubledMirror | negatedMirror) << 1) - (doubledMirror ^ negatedMirror);
            flowState = last % 128;
            parity = last % 2;
        }
        int tail = flowMirror;
        int tailShared = tail & 0x23;
        int tailDouble = (tail ^ 0x23 | tailShared) << 1;
        int tailNegated = -((tail | 0x23) & ~tailShared);
        int tailNext = (tailDouble ^ tailNegated) + ((tailNegated & tailDouble) << 1);
        flowState = tailNext % 128;
        // tailNext is flowMirror + 0x23, and its parity decides between returning and throwing.
        if ((tailNext % 2 != 0 ? 68 : 47) != 68) {
            return output;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws
     * declaration. Callers write throw rethrow(...) so that statement ends the method; rethrow
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
