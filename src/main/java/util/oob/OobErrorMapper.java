/*
 * Turns an optional Models.Info and an optional OobException into the integer code, message text
 * and parameter map that each constructor hands to ServiceResult. errorCode picks the code from
 * info.id when there is no exception, or by matching the value of a getter found by reflection on
 * the exception against strings decoded from charTable; selectMessage and errorParams supply the
 * text and the map. Every static method reads and rewrites the shared counters flowState and
 * flowStep, and their parity decides branches and whether a result is returned. The static
 * initializer must fill charTable and the byte arrays before decode, methodName or typeName run.
 */
package util.oob;

import com.gemalto.idp.mobile.oob.OobException;

import java.util.HashMap;
import java.util.Map;

import unnamed.Mixer;
import unnamed.ReportedError;
import unnamed.Scrambler;
import util.core.auth.env.Environment;
import util.auth.error.ServiceResult;
import util.network.http.model.Models;

/**
 * A helper class to wrap IDP OobExceptions and Gemalto IdP Sdk errors in the error propagated to client.
 */

public class OobErrorMapper extends ServiceResult implements ReportedError, unnamed.OobResult, unnamed.AcknowledgeResult {

    // Seed bytes used to rebuild the reflected getter name on OobException.
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed;
    private static int typeNameSeed;
    // Seed bytes used to rebuild the reflected method name on Object.
    private static byte[] typeNameBytes = null;
    // Counters whose parity selects the branches below.
    private static int flowState;
    private static int flowStep;
    /**
     * Mixed into every decoded char as pos * charKey; the XOR is done in long arithmetic and the
     * cast back to char keeps only the low 16 bits, so only the low 16 bits of this key affect
     * decoded text.
     */
    private static long charKey;
    /**
     * Source for decode: the XOR branch reads entries seedValue through seedValue + length - 1, so
     * those indexes must lie below 1282.
     */
    private static char[] charTable;
    static {
        initMethodNameBytes();
        initTypeNameBytes();
        flowState = 0;
        flowStep = 1;
        charKey = 1629327522074852030L;
        final char[] chars = new char[1282];
        Scrambler.fillChars("", "ISO-8859-1", chars, 0, 1282);
        charTable = chars;
    }

    /**
     * Builds the result from both sources: errorCode and selectMessage give the exception
     * precedence over info, while errorParams looks only at info, so the parameter map is filled
     * even when oe decides the code. Java evaluates the arguments left to right, so errorCode
     * advances the counters before selectMessage reads them.
     */
    public OobErrorMapper(final Models.Info info, final OobException oe,
            final String message) {
        super(errorCode(info, oe), 2000, selectMessage(info, oe, message), oe,
                errorParams(info));
    }

    // Decodes a string from the shared character table.
    private static String decode(final int length, final char char1,
            final int seedValue) {
        // flowStep is never written inside decode, so turn below has the same parity on every pass
        // and a single branch decodes the whole string. Example: with flowStep 1 as set at class
        // init, turn is 112, which is even, so each char is charTable[seedValue + pos] ^ pos *
        // charKey ^ char1.
        final int entry = flowStep + 7;
        flowState = entry % 128;
        final char[] chars = new char[length];
        int pos = 0;
        while (pos < length) {
            final int turn = flowStep + 111;
            flowState = turn % 128;
            if (turn % 2 == 0) {
                // Each output char depends on its table entry, its position and char1; with char1
                // '\0' only the table entry and the position mask remain.
                chars[pos] = (char) (int) (charTable[seedValue + pos] ^ pos * charKey ^ char1);
                pos++;
                continue;
            }
            chars[pos] = (char) (int) (charTable[seedValue - pos] % (pos - charKey) - char1);
            pos += 33;
        }
        return new String(chars);
    }

    // Invokes the reflected getter on the exception, unwrapping the invocation cause.
    private static Object reflectedValue(final OobException oe) throws Throwable {
        // With length 0, start -1 and seed 0, methodName builds a 10-byte name (0 * 3 + 10) whose
        // first byte is 103 (0 * 3 + 103). It reads methodNameBytes from index 4 onward, because
        // the index starts at -1 + 4 and is incremented before each read.
        final byte length = (byte) 0;
        final byte start = (byte) (length - 1);
        final byte seed = (byte) (start + 1);
        try {
            return OobException.class.getMethod(methodName(length, start, seed), null).invoke(oe, null);
        } catch (Throwable t) {
            // Reflection wraps an exception thrown by the getter in InvocationTargetException;
            // rethrowing its cause lets errorCode's catch see the getter's own error. A failure
            // that has no cause is rethrown unchanged.
            final Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
    }

    public static final int errorCode(final Models.Info info,
            final OobException oe) {
        try {
            // The body runs only when flowState + 101 is odd, that is when flowState is even. At
            // class init flowState is 0, so the first call enters with 101.
            final int entry = flowState + 101;
            flowStep = entry % 128;
            if (entry % 2 != 0) {
                int retVal;
                // Default code for every path that sets nothing else: 5004 when
                // Environment.check() is false, 5000 when it is true.
                if (!Environment.check()) {
                    flowState = (flowStep + 23) % 128;
                    retVal = 5004;
                } else {
                    final int current = flowStep;
                    flowState = Scrambler.combine(current & 0x44, current | 0x44, 0, 1) % 128;
                    flowState = (current + 59) % 128;
                    retVal = 5000;
                }
                // The labeled block lets each matching branch jump straight to the shared exit
                // with retVal set; every path out of it passes the parity check at the end.
                resolved: {
                    // Without an exception the code comes from info.id alone; a null info leaves
                    // the default. With an exception, info is not consulted for the code.
                    if (oe == null) {
                        final int base = flowState;
                        flowStep = (base + 47) % 128;
                        if (info != null) {
                            final int shifted = base + 1;
                            final int step = shifted % 128;
                            flowStep = step;
                            if (shifted % 2 == 0) {
                                // throws ArithmeticException on this parity
                                final int trap = 97 / 0;
                            }
                            // Known ids map to fixed codes, for example id 301 gives 5012 and id
                            // 505 gives 5003. Id 0 gives 0, and any id without a case keeps the
                            // Environment-based default.
                            switch (info.id) {
                                case 0:
                                    flowState = (step + 45) % 128;
                                    retVal = 0;
                                    break;
                                case 301:
                                    retVal = 5012;
                                    break;
                                case 401:
                                    retVal = 5017;
                                    break;
                                case 1000:
                                    flowStep = (base + 81) % 128;
                                    retVal = 5000;
                                    break;
                                case 200:
                                    flowStep = (base + 93) % 128;
                                    retVal = 5005;
                                    break;
                                case 201:
                                    flowStep = (base + 99) % 128;
                                    retVal = 5006;
                                    break;
                                case 303:
                                    flowState = (step + 103) % 128;
                                    retVal = 5013;
                                    break;
                                case 304:
                                    retVal = 5001;
                                    break;
                                case 305:
                                    flowState = (step + 111) % 128;
                                    retVal = 5011;
                                    break;
                                case 306:
                                    retVal = 5014;
                                    break;
                                case 501:
                                    flowState = (step + 23) % 128;
                                    retVal = 5007;
                                    break;
                                case 502:
                                    flowStep = (base + 107) % 128;
                                    retVal = 5016;
                                    break;
                                case 503:
                                    retVal = 5015;
                                    break;
                                case 504:
                                    flowStep = (base + 37) % 128;
                                    retVal = 5002;
                                    break;
                                case 505:
                                    retVal = 5003;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (decode(27, '\ub7f8', 127).intern().equals(reflectedValue(oe))) {
                        final int step = flowState + 47;
                        flowStep = step % 128;
                        // Some matches yield one of two codes by parity: here 4521 when flowState
                        // + 47 is even and 5010 otherwise. The next two matches follow the same
                        // pattern with 4429/5011 and 5714/5018.
                        retVal = step % 2 == 0 ? 4521 : 5010;
                    } else if (decode(35, '\0', 154).intern().equals(reflectedValue(oe))) {
                        final int step = flowState + 91;
                        flowStep = step % 128;
                        retVal = step % 2 == 0 ? 4429 : 5011;
                        flowState = (flowStep + 23) % 128;
                    } else if (decode(31, '\0', 189).intern().equals(reflectedValue(oe))) {
                        final int step = flowState + 61;
                        flowStep = step % 128;
                        retVal = step % 2 == 0 ? 5714 : 5018;
                    } else {
                        // A match on this string or on the next one skips both nested tests and
                        // ends at 5020 at the bottom of this branch.
                        if (!decode(47, '\u5573', 220).intern().equals(reflectedValue(oe))) {
                            flowState = (flowStep + 101) % 128;
                            if (!decode(32, '\0', 267).intern().equals(reflectedValue(oe))) {
                                int step;
                                // A match on the first test below, or on whichever parity-selected
                                // string is checked next, leaves this block and ends at 5008.
                                sessionMatched: {
                                    if (!decode(18, '\0', 299).intern().equals(reflectedValue(oe))) {
                                        step = flowState + 29;
                                        flowStep = step % 128;
                                        // Only one of the two candidate strings is compared,
                                        // chosen by the parity of flowState + 29. A value equal to
                                        // the other candidate is not caught here and moves on down
                                        // the chain; the later parity pairs work the same way.
                                        if (step % 2 == 0) {
                                            if (decode(37, '\0', 22860).intern().equals(reflectedValue(oe))) {
                                                break sessionMatched;
                                            }
                                        } else {
                                            if (decode(24, '\0', 317).intern().equals(reflectedValue(oe))) {
                                                break sessionMatched;
                                            }
                                        }
                                        // This string is the only one mapped to 5021.
                                        if (decode(35, '\0', 341).intern().equals(reflectedValue(oe))) {
                                            flowState = (flowStep + 91) % 128;
                                            retVal = 5021;
                                            break resolved;
                                        }
                                        // Every exit from groupMatched that does not leave
                                        // resolved ends at 5022. That includes a break and a match
                                        // on any string tested directly by the negated conditions
                                        // nested inside.
                                        groupMatched: {
                                            if (!decode(20, '\0', 376).intern().equals(reflectedValue(oe))) {
                                                step = flowStep + 43;
                                                flowState = step % 128;
                                                if (step % 2 != 0) {
                                                    if (decode(83, '\0', 16760).intern().equals(reflectedValue(oe))) {
                                                        break groupMatched;
                                                    }
                                                } else {
                                                    if (decode(44, '\0', 396).intern().equals(reflectedValue(oe))) {
                                                        break groupMatched;
                                                    }
                                                }
                                                flowState = Mixer.mix(flowStep, 115, 1, 0, 1) % 128;
                                                if (!decode(30, '\0', 440).intern().equals(reflectedValue(oe))) {
                                                    step = flowStep + 77;
                                                    flowState = step % 128;
                                                    if (step % 2 == 0) {
                                                        if (decode(48, '\0', 470).intern().equals(reflectedValue(oe))) {
                                                            break groupMatched;
                                                        }
                                                    } else {
                                                        if (decode(115, '\0', 16459).intern().equals(reflectedValue(oe))) {
                                                            break groupMatched;
                                                        }
                                                    }
                                                    step = flowState + 1;
                                                    flowStep = step % 128;
                                                    if (step % 2 == 0) {
                                                        if (decode(113, '\u066c', 25937).intern().equals(reflectedValue(oe))) {
                                                            break groupMatched;
                                                        }
                                                    } else {
                                                        if (decode(48, '\u066c', 518).intern().equals(reflectedValue(oe))) {
                                                            break groupMatched;
                                                        }
                                                    }
                                                    if (!decode(39, '\ue7a9', 566).intern().equals(reflectedValue(oe))) {
                                                        flowState = (flowStep + 19) % 128;
                                                        if (!decode(43, '\u4f47', 605).intern().equals(reflectedValue(oe))) {
                                                            flowStep = (flowState + 109) % 128;
                                                            if (!decode(48, '\0', 648).intern().equals(reflectedValue(oe))) {
                                                                step = flowState + 117;
                                                                flowStep = step % 128;
                                                                if (step % 2 == 0) {
                                                                    if (decode(105, '\0', 23984).intern().equals(reflectedValue(oe))) {
                                                                        break groupMatched;
                                                                    }
                                                                } else {
                                                                    if (decode(89, '\0', 696).intern().equals(reflectedValue(oe))) {
                                                                        break groupMatched;
                                                                    }
                                                                }
                                                                flowStep = (flowState + 17) % 128;
                                                                // A match on this string drops out of the whole
                                                                // nested chain to 5022, while the strings handled
                                                                // inside enrolmentMatched end at 5009.
                                                                if (!decode(28, '\0', 785).intern().equals(reflectedValue(oe))) {
                                                                    // Leaving enrolmentMatched, by a break or by a match
                                                                    // on one of the strings its negated conditions test,
                                                                    // sets 5009.
                                                                    enrolmentMatched: {
                                                                        if (!decode(21, '\u1646', 813).intern().equals(reflectedValue(oe))) {
                                                                            step = flowStep + 7;
                                                                            flowState = step % 128;
                                                                            if (step % 2 != 0) {
                                                                                if (decode(59, '\u4df0', 20231).intern().equals(reflectedValue(oe))) {
                                                                                    break enrolmentMatched;
                                                                                }
                                                                            } else {
                                                                                if (decode(17, '\u4df0', 834).intern().equals(reflectedValue(oe))) {
                                                                                    break enrolmentMatched;
                                                                                }
                                                                            }
                                                                            if (!decode(29, '\u5d81', 851).intern().equals(reflectedValue(oe))) {
                                                                                flowState = (flowStep + 35) % 128;
                                                                                if (!decode(49, '\u48c0', 880).intern().equals(reflectedValue(oe))) {
                                                                                    step = flowStep + 43;
                                                                                    flowState = step % 128;
                                                                                    if (step % 2 == 0) {
                                                                                        if (decode(33, '\u17af', 929).intern().equals(reflectedValue(oe))) {
                                                                                            break enrolmentMatched;
                                                                                        }
                                                                                    } else {
                                                                                        if (decode(126, '\u17af', 21652).intern().equals(reflectedValue(oe))) {
                                                                                            break enrolmentMatched;
                                                                                        }
                                                                                    }
                                                                                    flowState = (flowStep + 105) % 128;
                                                                                    if (!decode(61, '\0', 962).intern().equals(reflectedValue(oe))) {
                                                                                        flowState = (flowStep + 79) % 128;
                                                                                        if (!decode(42, '\u9c2b', 1023).intern().equals(reflectedValue(oe))) {
                                                                                            // This string alone gives 11872 or 5023, chosen by
                                                                                            // the parity of the Mixer.mix result.
                                                                                            if (decode(16, '\0', 1065).intern().equals(reflectedValue(oe))) {
                                                                                                final int mixed = Mixer.mix(flowState, 91, 1, 0, 1);
                                                                                                flowStep = mixed % 128;
                                                                                                retVal = mixed % 2 == 0 ? 11872 : 5023;
                                                                                                break resolved;
                                                                                            }
                                                                                            // A match on this string or on the next one goes
                                                                                            // straight to 5024. Otherwise the last
                                                                                            // parity-selected test gives 5024 on a match and
                                                                                            // keeps the default code on a miss.
                                                                                            if (!decode(21, '\0', 1081).intern().equals(reflectedValue(oe))) {
                                                                                                flowState = (flowStep + 77) % 128;
                                                                                                if (!decode(64, '\u3198', 1102).intern().equals(reflectedValue(oe))) {
                                                                                                    step = flowState + 29;
                                                                                                    flowStep = step % 128;
                                                                                                    if (step % 2 != 0) {
                                                                                                        if (!decode(15, '\0', 1166).intern().equals(reflectedValue(oe))) {
                                                                                                            // No string matched: retVal keeps the
                                                                                                            // Environment-based default.
                                                                                                            break resolved;
                                                                                                        }
                                                                                                    } else {
                                                                                                        if (!decode(46, '\0', 7005).intern().equals(reflectedValue(oe))) {
                                                                                                            break resolved;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            flowStep = (flowState + 45) % 128;
                                                                                            retVal = 5024;
                                                                                            break resolved;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    retVal = 5009;
                                                                    break resolved;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        flowStep = (flowState + 103) % 128;
                                        retVal = 5022;
                                        break resolved;
                                    }
                                }
                                flowStep = (flowState + 125) % 128;
                                retVal = 5008;
                                break resolved;
                            }
                        }
                        flowStep = (flowState + 21) % 128;
                        retVal = 5020;
                    }
                }
                // The code is returned only when flowStep + 95 is even; otherwise the method ends
                // in a NullPointerException, which also passes through sneaky.
                final int exit = flowStep + 95;
                flowState = exit % 128;
                if (exit % 2 == 0) {
                    return retVal;
                }
                throw null;
            }
            // Reached only when the entry value is even; Environment.check() is still called
            // before the method throws.
            Environment.check();
            throw null;
        } catch (Throwable t) {
            // Any Throwable, including the getter's own exception from reflectedValue, leaves
            // unchanged through sneaky, so callers need no throws clause.
            throw sneaky(t);
        }
    }

    /**
     * Info-only result: with oe and message null, errorCode takes the info.id switch and
     * selectMessage chooses its text from info.id.
     */
    public OobErrorMapper(final Models.Info info) {
        this(info, null, null);
    }

    /**
     * Exception-only result: errorCode skips the id switch, the message is the same decoded text
     * selectMessage returns for a non-null oe, and the empty map matches what errorParams builds
     * for a null info. A null oe falls back to the default code, 5000 or 5004.
     */
    public OobErrorMapper(final OobException oe) {
        super(errorCode(null, oe), 2000, decode(53, '\0', 0).intern(), oe,
                new HashMap<String, Object>());
    }

    /**
     * Collects four fields of info (size, label, id and title) under keys decoded from charTable;
     * a null info gives an empty map.
     */
    public static final Map<String, Object> errorParams(
            final Models.Info info) {
        try {
            final HashMap<String, Object> map = new HashMap<String, Object>();
            if (info != null) {
                flowStep = (flowState + 15) % 128;
                // The keys come from adjacent table ranges: 53 + 19 = 72, 72 + 22 = 94 and 94 + 15
                // = 109. The four key texts therefore sit back to back after the 53-char message
                // at index 0, and 109 + 18 = 127 is where errorCode's first string starts.
                map.put(decode(19, '\u0d9b', 53).intern(), info.size);
                map.put(decode(22, '\u921e', 72).intern(), info.label);
                map.put(decode(15, '\u48c6', 94).intern(), info.id);
                map.put(decode(18, '\u412c', 109).intern(), info.title);
                flowState = (flowStep + 5) % 128;
            }
            // With an odd exit value the map is returned directly. With an even one, a no-argument
            // method on Object named by typeName is invoked with no target, its Integer result is
            // discarded, and the same map is returned.
            final int exit = flowState + 11;
            flowStep = exit % 128;
            if (exit % 2 != 0) {
                return map;
            }
            try {
                final Class<Object> objectClass = Object.class;
                // typeName takes all three arguments from the first byte of typeNameBytes, so the
                // generated name is 4 * that byte + 8 bytes long.
                final byte first = (byte) typeNameBytes[0];
                final byte second = (byte) first;
                ((Integer) objectClass.getMethod(typeName(first, second, (byte) second), null)
                        .invoke(null, null)).intValue();
                return map;
            } catch (Throwable e1) {
                // Same unwrapping as in reflectedValue: an invocation failure surfaces as the
                // invoked method's own exception.
                final Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
        } catch (Throwable t) {
            throw sneaky(t);
        }
    }

    /**
     * Picks the text by precedence. A non-null oe gives the 53-char text at index 0, shared with
     * the exception-only constructor. Otherwise info.id 0 gives the 2-char text at 1181 and any
     * other id the 45-char text at 1183 (1181 + 2). With neither, the 54-char text at 1228 ends
     * exactly at the table's last entry (1228 + 54 = 1282).
     */
    private static String selectMessage(final Models.Info info, final OobException oe, final String message) {
        final int entry = flowState + 105;
        int step = entry % 128;
        flowStep = step;
        if (message != null) {
            flowState = (step + 15) % 128;
            step += 71;
            flowState = (step - 2) % 128;
        }
        String finalMessage;
        if (oe != null) {
            flowStep = (flowState + 45) % 128;
            finalMessage = decode(53, '\0', 0).intern();
            flowState = (flowStep + 25) % 128;
        } else if (info != null) {
            final int base = flowState;
            flowStep = (base + 27) % 128;
            if (info.id != 0) {
                finalMessage = decode(45, '\0', 1183).intern();
                flowState = (flowStep + 31) % 128;
            } else {
                flowStep = (base + 15) % 128;
                finalMessage = decode(2, '\u912f', 1181).intern();
                flowStep = (flowState + 77) % 128;
            }
        } else {
            finalMessage = decode(54, '\0', 1228).intern();
            flowState = (flowStep + 111) % 128;
        }
        // Scrambler.offset derives the exit value from flowStep; the chosen text is returned only
        // when that value is even.
        final int exit = Scrambler.offset(flowStep, 94, 0, -1);
        flowState = exit % 128;
        if (exit % 2 == 0) {
            return finalMessage;
        }
        throw null;
    }

    /**
     * Called from the static initializer, so methodNameBytes is set before any methodName call
     * reads it.
     */
    private static void initMethodNameBytes() {
        methodNameBytes = new byte[] {};
        methodNameSeed = 55;
    }

    /**
     * Builds a name of os * 3 + 10 bytes. The first byte is mutationindex * 3 + 103, and each
     * later byte is the previous one plus the next methodNameBytes entry minus 7. String(byte[],
     * int) with high byte 0 turns each byte into a char with the byte's unsigned value.
     */
    private static String methodName(final short os, final byte index,
            final byte mutationindex) {
        final byte[] fc = methodNameBytes;
        int index1 = mutationindex * 3 + 103;
        int mutationIndex = index + 4;
        final int totalLength = os * 3 + 10;
        final byte[] mutationCharacters = new byte[totalLength];
        int offset = totalLength - 1;
        int characterIndex = 0;
        if (fc == null) {
            index1 += mutationIndex;
            index1 -= 7;
        }
        while (true) {
            mutationCharacters[characterIndex] = (byte) index1;
            // A byte is written before the length check, so the loop stops right after filling the
            // last slot, totalLength - 1.
            if (characterIndex == offset) {
                return new String(mutationCharacters, 0);
            } else {
                mutationIndex++;
                characterIndex += 1;
                index1 += fc[mutationIndex];
                index1 -= 7;
            }
        }
    }

    /**
     * Builds a name of 4 * index1 + 8 bytes, starting from 104 - index * 2. Each later byte adds
     * the typeNameBytes entry at the running read position, which starts at 4 * mutationIndex + 4,
     * plus 3.
     */
    private static String typeName(final int index, final byte index1,
            final short mutationIndex) {
        final int m1 = 4 * index1 + 8;
        final int m2 = 4 * mutationIndex + 4;
        int mutationMask = 104 - index * 2;

        final byte[] readIndices = typeNameBytes;
        final byte[] characters = new byte[m1];
        int offset = 0;
        int asciiOffset = m2;
        if (readIndices == null) {
            mutationMask += asciiOffset;
            asciiOffset += 1;
            mutationMask += 3;
        }

        while (true) {
            final byte asciiIndex = (byte) mutationMask;
            characters[offset] = asciiIndex;
            offset += 1;
            if (offset == m1) {
                return new String(characters, 0);
            } else {
                mutationMask += readIndices[asciiOffset];
                asciiOffset += 1;
                mutationMask += 3;
            }
        }
    }

    /**
     * Runs from the static initializer right after initMethodNameBytes, before typeName can be
     * called.
     */
    private static void initTypeNameBytes() {
        typeNameBytes = new byte[] {};
        typeNameSeed = 175;
    }

    /**
     * Erasure makes the cast to T unchecked, so the original Throwable, checked or not, is
     * rethrown as it is. The RuntimeException return type only lets callers write throw sneaky(t);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneaky(final Throwable ex) throws T {
        throw (T) ex;
    }

}
