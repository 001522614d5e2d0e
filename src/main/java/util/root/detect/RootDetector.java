/*
 * Decides whether the device counts as rooted and returns a RootChecker.Status. getRootStatus
 * first runs hasRootMarkers and discards its boolean. It then hands a 128-byte zero buffer and a
 * table-built string to IdpBridge.instance.processBytes and inspects the returned bytes. An
 * all-zero answer of the expected length, or three valid buffer indices whose values pass range
 * and order checks, keeps NOT_ROOTED; other answers, including null, yield ROOTED. Every string
 * comes from decodeString, and the static counters state and lastState change at nearly every
 * step, their parity choosing between alternative checks or ending a call in a thrown exception.
 */
package util.root.detect;

import java.lang.reflect.InvocationTargetException;

import unnamed.FlowArithmetic;
import unnamed.RootChecker;

import util.reflect.MethodMarker;
import util.auth.error.IdpBridge;

/**
 * Has no instance fields, so every instance shares the static tables and counters, and one call's
 * counter updates steer the branches of the next call.
 */
public class RootDetector implements RootChecker, unnamed.RootStatus {
    /**
     * Each write stores some flow value % 128, and the parity of those flow values picks branches
     * across all three methods.
     */
    private static int state = 1;
    /**
     * Read and written alternately with state, so the order of calls into this class changes which
     * branch later calls take.
     */
    private static int lastState;
    /**
     * Read by decodeString only in the branches where byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Each encoded string is a length byte followed by character deltas, which decodeString reads
     * from the last delta back toward the length byte.
     */
    private static byte[] byteTable = new byte[] {
            -103, 88, -114, 36, -118, 16, -93, 109, 102, 93,
            116, 126, -112, 49, 99, 119, 95, -88, 55, 85,
            127, 97, -96, 72, 65, 56, 79, 89, 37, 75,
            78, 56, 69, 66, 87, -96, 48, 48, 29, 76,
            23, 54, 48, 27, 79, 13, 61, 44, -97, -36,
            -16, -9, -65, -28, -10, -39, 13, -77, -13, -30,
            -98, 121, -103, -91, 88, -108, 117, -113, -86, 100,
            -126, -101, -77, -77, -74, -101, -76, -83, -70, -103,
            68, 55, 73, 68, 61, -100, 113, -109, 111, 126,
            -127, -111, 109, -126
    };
    /**
     * Added to firstChar to form the first character of every decoded string.
     */
    private static int charOffset = 1767710900;
    /**
     * Added to lengthBias and to the stored length byte; every call here passes lengthBias -110,
     * so len starts at -1 and the real length is read from the table.
     */
    private static int byteShift = 109;
    /**
     * Added to tableIndex to turn the caller's large negative value into a table position; the
     * call in getRootStatus passes -550516298, giving position 0.
     */
    private static int indexBase = 550516298;

    // Decodes a string from the table, walking backwards from the given position.
    private static String decodeString(byte keyXor, int lengthBias, short offset, int tableIndex, int firstChar) {
        // Works in two stages: when len is -1 it first replaces len with the table's length byte,
        // then builds the characters as a running sum of deltas.
        StringBuilder sb = new StringBuilder();
        int shift = byteShift;
        int len = lengthBias + shift;
        int zero = 0;
        int count = 1;
        int terminator;
        // terminator records that the length comes from the table; it also moves the start
        // position by one so reading begins at the last delta byte.
        if (len == -1) {
            terminator = 1;
        } else {
            terminator = 0;
        }
        if ((terminator != 0 ? 41 : 87) != 87) {
            // state becomes lastState + 77, and when that sum is even the method throws a
            // NullPointerException instead of decoding.
            int flow = lastState + 77;
            state = flow % 128;
            if ((flow % 2 == 0 ? 48 : 87) != 87) {
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            byte[] bytes = byteTable;
            if (bytes != null) {
                // The stored length byte plus 109, cut to a byte, is the character count; a result
                // of 0 or below skips the loop and returns an empty string.
                len = (byte) (bytes[indexBase + tableIndex] + shift);
            } else {
                len = (short) (shortTable[indexBase + tableIndex] + shift);
            }
        }
        if (len > 0) {
            int flow = lastState + 97;
            state = flow % 128;
            int parity = flow % 2;
            // With terminator set this is indexBase + tableIndex + len - 1, the last delta byte;
            // for table position 6 and length 4 the loop reads positions 9, 8 and 7.
            int position = tableIndex + len - 2 + indexBase + (terminator != 0 ? 1 : zero);
            // The first character uses no table byte; each later one is the previous character
            // plus a delta, so one wrong delta changes every character after it.
            char key = (char) (firstChar + charOffset);
            sb.append(key);
            for (; count < len; count++) {
                byte[] bytes = byteTable;
                int nextPosition;
                short delta;
                if (bytes != null) {
                    int loopFlow = lastState + 105;
                    state = loopFlow % 128;
                    int loopParity = loopFlow % 2;
                    nextPosition = position - 1;
                    // Each delta is the table byte plus the caller's offset, cut back to the byte
                    // range -128..127 before use.
                    delta = (byte) (bytes[position] + offset);
                } else {
                    short[] shorts = shortTable;
                    nextPosition = position - 1;
                    delta = (short) (shorts[position] + offset);
                }
                // keyXor is XORed into the delta first, and every call passes 0, which leaves the
                // delta as is; the compound assignment wraps the char modulo 65536.
                key += delta ^ keyXor;
                position = nextPosition;
                sb.append(key);
            }
        }
        return sb.toString();
    }

    /**
     * Reflectively loads a class named by a decoded string, calls a no-argument method on it to
     * get an object, and calls another no-argument method on that object to get an Object[]. For
     * each element it derives a text through two more no-argument calls and tests it against two
     * decoded strings with a boolean method taking a CharSequence. It reports true as soon as any
     * element passes either test.
     */
    private boolean hasRootMarkers() {
        int entryFlow = lastState + 19;
        state = entryFlow % 128;
        int entryParity = entryFlow % 2;
        boolean found = false;
        Object[] entries;
        int length;
        ReflectiveOperationException failure;
        try {
            // Any of the four caught reflective failures here ends the check with false; other
            // runtime exceptions, such as a ClassCastException from the array cast, reach the
            // caller.
            Class targetClass = Class.forName(decodeString((byte) 0, -110, (short) -106, -550516292, -1767710794).intern());
            Object instance = targetClass.getMethod(decodeString((byte) 0, -110, (short) -69, -550516276, -1767710801).intern()).invoke(targetClass);
            entries = (Object[]) instance.getClass().getMethod(decodeString((byte) 0, -110, (short) -46, -550516263, -1767710797).intern())
                    .invoke(instance);
            length = entries.length;
        } catch (NoSuchMethodException | ClassNotFoundException | InvocationTargetException | IllegalAccessException ex) {
            failure = ex;
            return false;
        }
        // lastState becomes state + 27 before the scan starts.
        int loopFlow = state + 28 - 1;
        lastState = loopFlow % 128;
        int loopParity = loopFlow % 2;
        int index = 0;
        while (true) {
            if ((index < length ? 22 : 24) != 24) {
                int seed = state;
                // This bit arithmetic equals seed + 0x39: (seed & 0x39 | seed ^ 0x39) is seed |
                // 0x39, and 2(a | b) - (a ^ b) is a + b.
                int toggled = seed ^ 0x39;
                int shifted = (seed & 0x39 | toggled) << 1;
                int negated = -toggled;
                int stepFlow = ((shifted | negated) << 1) - (shifted ^ negated);
                lastState = stepFlow % 128;
                int stepParity = stepFlow % 2;
                boolean matchesSecond;
                int branch;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // An exception thrown inside an invoked method arrives as
                    // InvocationTargetException, breaks the loop and makes the method return
                    // false, even if earlier elements were already scanned.
                    Object entry = entries[index];
                    Object value = entry.getClass().getMethod(decodeString((byte) 0, -110, (short) 28, -550516250, -1767710797).intern())
                            .invoke(entry);
                    Object text = value.getClass()
                            .getMethod(decodeString((byte) 0, -110, (short) 121, -550516238, -1767710784).intern()).invoke(value);
                    boolean matchesFirst = (Boolean) text.getClass()
                            .getMethod(decodeString((byte) 0, -110, (short) 82, -550516227, -1767710801).intern(),
                            CharSequence.class)
                            .invoke(text, decodeString((byte) 0, -110, (short) -69, -550516219, -1767710780).intern());
                    matchesSecond = (Boolean) text.getClass()
                            .getMethod(decodeString((byte) 0, -110, (short) 82, -550516227, -1767710801).intern(),
                            CharSequence.class)
                            .invoke(text, decodeString((byte) 0, -110, (short) -128, -550516213, -1767710785).intern());
                    // 46 marks that the first test failed; 68 marks a hit on the first test,
                    // whatever the second returned.
                    branch = !matchesFirst ? 46 : 68;
                } catch (NoSuchMethodException | ClassNotFoundException | InvocationTargetException | IllegalAccessException ex) {
                    failure = ex;
                    break;
                }
                // An element is skipped only when both tests fail; if either is true, control
                // falls through to the hit block.
                if (branch == 46) {
                    int missSeed = state;
                    int missMask = missSeed & 0x3f;
                    int missMix = missSeed ^ 0x3f | missMask;
                    int missFlow = (missMask & missMix) + (missMask | missMix);
                    lastState = missFlow % 128;
                    int missParity = missFlow % 2;
                    if ((matchesSecond ? 82 : 58) != 82) {
                        // advances to the next entry
                        index -= 33;
                        // The net step is +1: index - 33, then previous = index - 1, then previous
                        // + 35, since ((p & 0x23) << 1) + (p ^ 0x23) equals p + 0x23; index 2
                        // becomes -31, -32 and then 3.
                        int previous = index - 1;
                        index = ((previous & 0x23) << 1) + (previous ^ 0x23);
                        int advanceMask = missSeed & 0x69;
                        int advanceMix = missSeed ^ 0x69 | advanceMask;
                        int advanceFlow = ((advanceMask | advanceMix) << 1) - (advanceMix ^ advanceMask);
                        lastState = advanceFlow % 128;
                        int advanceParity = advanceFlow % 2;
                        continue;
                    }
                }
                int hitSeed = state;
                // The first hit sets found and leaves the scan at once, so later elements are not
                // examined.
                int hitFlow = FlowArithmetic.combine(hitSeed & 0x58, hitSeed | 0x58, 0, 1);
                lastState = hitFlow % 128;
                int hitParity = hitFlow % 2;
                found = true;
            }
            // Reached after a hit, and also when index reaches length without a hit, in which case
            // found is still false.
            int exitSeed = state;
            int exitMask = exitSeed & 0x3d;
            // exitFlow equals state + 0x3d, because mask - ~x - 1 is mask + x and (s & c) + (s |
            // c) is s + c.
            int exitFlow = exitMask - ~-(-(exitSeed ^ 0x3d | exitMask)) - 1;
            lastState = exitFlow % 128;
            // Even exitFlow returns found; odd exitFlow throws a NullPointerException, so the
            // caller may get an exception instead of a result.
            if ((exitFlow % 2 != 0 ? 79 : 41) == 41) {
                return found;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        // Reached only through the break taken after a reflective failure inside the loop.
        return false;
    }

    /**
     * Computes a status only when lastState + 3 is odd; otherwise it still runs hasRootMarkers and
     * then throws a NullPointerException.
     */
    @MethodMarker
    @Override
    public RootChecker.Status getRootStatus() {
        int entryFlow = lastState + 4;
        // (x & ~0) is x and (x | 0xffffffff) is -1, so entryStep is lastState + 3.
        int entryStep = (entryFlow & ~0) + (entryFlow | 0xffffffff);
        state = entryStep % 128;
        if ((entryStep % 2 == 0 ? 58 : 69) != 58) {
            // The boolean is dropped, but the call still rewrites state and lastState, which steer
            // every later branch in this method.
            hasRootMarkers();
            RootChecker.Status status = RootChecker.Status.NOT_ROOTED;
            // A non-negative byte index is at most 127, so every index accepted below fits this
            // buffer; if processBytes leaves buf as zeros, every value read is 0, the firstValue <
            // secondValue test fails, and the result is ROOTED.
            byte[] buf = new byte[128];
            byte[] result = IdpBridge.instance.processBytes(buf, decodeString((byte) 0, -110, (short) -87, -550516298, -1767710783).intern(), false);
            check: {
                // an all-zero answer means nothing was found
                if ((result != null ? 0 : 1) != 1) {
                    int counter = state;
                    int shifted = counter + 120;
                    // ~x + 2x equals x - 1, so lengthFlow is state + 119; even lengthFlow tests a
                    // 3-byte answer for zeros and odd lengthFlow tests a 5-byte one.
                    int lengthFlow = ~shifted + ((shifted & ~0) << 1);
                    lastState = lengthFlow % 128;
                    if ((lengthFlow % 2 != 0 ? 0 : 1) != 0 ? (result.length == 3 ? 22 : 0) == 22 : (result.length == 5 ? 1 : 0) != 0) {
                        int masked = counter & 0x59;
                        int toggled = ~masked & (counter | 0x59);
                        int doubled = -(-(masked << 1));
                        int firstFlow = (toggled ^ doubled) + ((doubled & toggled) << 1);
                        lastState = firstFlow % 128;
                        int firstParity = firstFlow % 2;
                        // Bytes 0 and 1 must be zero for either length.
                        if ((result[0] == 0 ? 47 : 20) != 20) {
                            int merged = counter | 0x55;
                            int secondFlow = (merged << 1) - (~(counter & 0x55) & merged);
                            int secondState = secondFlow % 128;
                            lastState = secondState;
                            int secondParity = secondFlow % 2;
                            if ((result[1] == 0 ? 4 : 65) == 4) {
                                int thirdMask = secondState & 0x5f;
                                int thirdFlow = thirdMask - ~(secondState ^ 0x5f | thirdMask) - 1;
                                int thirdState = thirdFlow % 128;
                                state = thirdState;
                                // Even thirdFlow tests result[3] and odd thirdFlow tests
                                // result[2]; only then does the answer count as all zero.
                                if ((thirdFlow % 2 == 0 ? 0 : 1) != 1 ? (result[3] == 0 ? 83 : 8) == 83
                                        : (result[2] == 0 ? 48 : 7) == 48) {
                                    thirdState += 90;
                                    int finalFlow = (thirdState & ~0) + (thirdState | 0xffffffff);
                                    lastState = finalFlow % 128;
                                    int finalParity = finalFlow % 2;
                                    // Leaving the check block here keeps status NOT_ROOTED.
                                    break check;
                                }
                            }
                        }
                    }
                }
                int exitFlow;
                markRooted: {
                    // otherwise the answer holds three indices into the buffer whose values are checked
                    if ((result != null ? 26 : 88) == 26) {
                        int seed = lastState;
                        int seedMask = seed & 0x2f;
                        int seedMix = -(-(seed ^ 0x2f | seedMask));
                        int seedFlow = (seedMask ^ seedMix) + ((seedMix & seedMask) << 1);
                        int seedState = seedFlow % 128;
                        state = seedState;
                        // Even seedFlow throws a NullPointerException here instead of going on.
                        if ((seedFlow % 2 == 0 ? 19 : 49) != 49) {
                            try {
                                throw null;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                        int shapeFlow = seedState + 100 - 1;
                        lastState = shapeFlow % 128;
                        // Odd shapeFlow requires a 4-byte answer and even shapeFlow a 3-byte one;
                        // any other length ends in ROOTED.
                        if ((shapeFlow % 2 != 0 ? 81 : 95) != 95 ? (result.length == 4 ? 16 : 45) != 45
                                : (result.length == 3 ? 96 : 17) == 96) {
                            int signMix = seedState ^ 0xd;
                            int signFlow = ((seedState & 0xd | signMix) << 1) - signMix;
                            int signState = signFlow % 128;
                            lastState = signState;
                            // Both parity branches test the same condition; result[0], and below
                            // result[1] and result[2], must be non-negative, so each index falls
                            // in 0..127.
                            if (signFlow % 2 != 0 ? (result[0] >= 0 ? 1 : 0) == 1 : (result[0] >= 0 ? 1 : 0) == 1) {
                                byte secondIndex = result[1];
                                if ((secondIndex >= 0 ? 1 : 0) != 0) {
                                    int secondSignFlow = (signState & 0x19) + (signState | 0x19);
                                    state = secondSignFlow % 128;
                                    int secondSignParity = secondSignFlow % 2;
                                    byte thirdIndex = result[2];
                                    if ((thirdIndex >= 0 ? 32 : 90) != 90) {
                                        int thirdSignFlow = (signState & 0x33) + (signState | 0x33);
                                        state = thirdSignFlow % 128;
                                        int thirdSignParity = thirdSignFlow % 2;
                                        byte firstIndex = result[0];
                                        if ((firstIndex != secondIndex ? 44 : 50) != 50) {
                                            int distinctMask = signState & 0x23;
                                            int distinctMix = -(-(signState | 0x23));
                                            int distinctFlow = (distinctMask ^ distinctMix) + ((distinctMask & distinctMix) << 1);
                                            state = distinctFlow % 128;
                                            // Odd distinctFlow requires secondIndex != thirdIndex;
                                            // even distinctFlow instead compares firstIndex with
                                            // result[4].
                                            if ((distinctFlow % 2 == 0 ? 1 : 0) != 1 ? (secondIndex != thirdIndex ? 36 : 76) != 76
                                                    : (firstIndex != result[4] ? 0 : 1) == 0) {
                                                int uniqueShift = signState + 28;
                                                int uniqueFlow = ((uniqueShift | 0xffffffff) << 1) - ~uniqueShift;
                                                state = uniqueFlow % 128;
                                                int uniqueParity = uniqueFlow % 2 == 0 ? 0 : 1;
                                                int fallbackCode = 92;
                                                // Odd uniqueParity requires firstIndex !=
                                                // thirdIndex; even uniqueParity requires firstIndex
                                                // != result[3].
                                                if (uniqueParity != 0 ? (firstIndex == thirdIndex ? 92 : 32) != 92
                                                        : (firstIndex == result[3] ? 66 : 78) != 66) {
                                                    byte firstValue = buf[firstIndex];
                                                    byte secondValue = buf[secondIndex];
                                                    byte thirdValue = buf[thirdIndex];
                                                    // The first value must be strictly below the second;
                                                    // otherwise status becomes ROOTED at the assignment
                                                    // after this block.
                                                    if ((firstValue < secondValue ? 19 : 60) == 19) {
                                                        int orderMerged = signState | 0x4f;
                                                        int orderShifted = orderMerged << 1;
                                                        int orderMix = -(orderMerged & ~(signState & 0x4f));
                                                        int orderFlow = (orderShifted ^ orderMix) + ((orderMix & orderShifted) << 1);
                                                        state = orderFlow % 128;
                                                        if ((orderFlow % 2 == 0 ? 49 : 20) != 20) {
                                                            try {
                                                                throw null;
                                                            } catch (Throwable error) {
                                                                throw error;
                                                            }
                                                        }
                                                        // fallbackCode makes this pass only for a
                                                        // non-negative firstValue; with the next test,
                                                        // firstValue must lie in 0..100.
                                                        if ((firstValue < 0 ? 18 : fallbackCode) != 18) {
                                                            int lowMask = signState & 0x63;
                                                            int lowShifted = (signState ^ 0x63 | lowMask) << 1;
                                                            int lowMix = -(~lowMask & (signState | 0x63));
                                                            int lowFlow = (lowShifted & lowMix) + (lowShifted | lowMix);
                                                            state = lowFlow % 128;
                                                            int lowParity = lowFlow % 2;
                                                            if ((firstValue <= 100 ? 48 : 97) == 48) {
                                                                int highMerged = signState | 0x2d;
                                                                int highFlow = (highMerged << 1) - (highMerged & ~(signState & 0x2d));
                                                                state = highFlow % 128;
                                                                int highParity = highFlow % 2;
                                                                if ((secondValue >= 0 ? 1 : 0) == 1) {
                                                                    int secondRangeMix = signState ^ 0x31;
                                                                    int secondRangeShifted = (signState & 0x31 | secondRangeMix) << 1;
                                                                    int secondRangeNeg = -secondRangeMix;
                                                                    int secondRangeFlow = (secondRangeShifted & secondRangeNeg) + (secondRangeShifted | secondRangeNeg);
                                                                    int rangeState = secondRangeFlow % 128;
                                                                    state = rangeState;
                                                                    // Even parity caps secondValue at 4 and odd parity
                                                                    // at 100; thirdValue must also be non-negative.
                                                                    if (((secondRangeFlow % 2 == 0 ? 1 : 0) != 0
                                                                            ? (secondValue <= 4 ? 13 : 47) == 13
                                                                            : (secondValue <= 100 ? 0 : 88) == 0)
                                                                            && (thirdValue >= 0 ? 0 : 1) != 1) {
                                                                        int thirdRangeMask = rangeState & 0x33;
                                                                        int thirdRangeMix = rangeState ^ 0x33 | thirdRangeMask;
                                                                        int thirdRangeFlow = (thirdRangeMask ^ thirdRangeMix) + ((thirdRangeMask & thirdRangeMix) << 1);
                                                                        lastState = thirdRangeFlow % 128;
                                                                        int thirdRangeParity = thirdRangeFlow % 2;
                                                                        // thirdValue must be at most 100; any failed range
                                                                        // test falls through to the ROOTED assignment after
                                                                        // the order check.
                                                                        if ((thirdValue <= 100 ? 23 : 14) == 23) {
                                                                            int combined = FlowArithmetic.combine(rangeState & 0x76, rangeState | 0x76, 0, 1);
                                                                            lastState = combined % 128;
                                                                            rangeCheck: {
                                                                                // Even combined compares the values directly; odd
                                                                                // combined evaluates 24 / 0, whose
                                                                                // ArithmeticException is rethrown, so that path
                                                                                // never reaches a decision.
                                                                                if ((combined % 2 != 0 ? 49 : 31) != 49) {
                                                                                    // thirdValue below firstValue leaves rangeCheck and
                                                                                    // ends in ROOTED; values 10, 20, 5 take this path.
                                                                                    if ((thirdValue < firstValue ? 1 : 0) == 1) {
                                                                                        break rangeCheck;
                                                                                    }
                                                                                } else {
                                                                                    int outcome;
                                                                                    try {
                                                                                        int trap = 24 / 0;
                                                                                        outcome = thirdValue < firstValue ? 31 : 81;
                                                                                    } catch (Throwable error) {
                                                                                        throw error;
                                                                                    }
                                                                                    if (outcome == 31) {
                                                                                        break rangeCheck;
                                                                                    }
                                                                                }
                                                                                // thirdValue at or above secondValue keeps
                                                                                // NOT_ROOTED; values 10, 20, 30 take this path.
                                                                                if ((thirdValue >= secondValue ? 88 : 15) != 15) {
                                                                                    rangeState += 81;
                                                                                    int upperState = rangeState % 128;
                                                                                    lastState = upperState;
                                                                                    int upperParity = rangeState % 2;
                                                                                    int upperMask = upperState & 0x55;
                                                                                    int upperMix = -(-(upperState ^ 0x55 | upperMask));
                                                                                    int upperFlow = ((upperMask | upperMix) << 1) - (upperMix ^ upperMask);
                                                                                    state = upperFlow % 128;
                                                                                    int upperFlowParity = upperFlow % 2;
                                                                                    break check;
                                                                                }
                                                                                // A thirdValue between the other two also keeps
                                                                                // NOT_ROOTED, unless lowerMix is even, which throws
                                                                                // a NullPointerException; values 10, 20, 15 take
                                                                                // this path.
                                                                                if ((thirdValue >= firstValue ? 1 : 0) != 0) {
                                                                                    int lowerFlow = (rangeState ^ 0x11) + ((rangeState & 0x11) << 1);
                                                                                    int lowerState = lowerFlow % 128;
                                                                                    lastState = lowerState;
                                                                                    int lowerParity = lowerFlow % 2;
                                                                                    if ((thirdValue < secondValue ? 1 : 0) != 0) {
                                                                                        int lowerMix = (lowerState & ~0x51 | ~lowerState & 0x51)
                                                                                                - ~-(-((lowerState & 0x51) << 1)) - 1;
                                                                                        state = lowerMix % 128;
                                                                                        if ((lowerMix % 2 == 0 ? 0 : 1) != 1) {
                                                                                            try {
                                                                                                throw null;
                                                                                            } catch (Throwable error) {
                                                                                                throw error;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Every path reaching here has thirdValue >=
                                                                                // firstValue and leaves status NOT_ROOTED.
                                                                                break check;
                                                                            }
                                                                            // Reached only from the rangeCheck break, when
                                                                            // thirdValue < firstValue.
                                                                            status = RootChecker.Status.ROOTED;
                                                                            int rootedSeed = state;
                                                                            int rootedMix = rootedSeed ^ 0x55;
                                                                            int rootedShift = -(-((rootedSeed & 0x55) << 1));
                                                                            int rootedFlow = ((rootedMix | rootedShift) << 1) - (rootedShift ^ rootedMix);
                                                                            lastState = rootedFlow % 128;
                                                                            int rootedParity = rootedFlow % 2;
                                                                            break check;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when firstValue >= secondValue or any
                                                    // value lies outside its range.
                                                    status = RootChecker.Status.ROOTED;
                                                    int orderedSeed = lastState;
                                                    int orderedMask = orderedSeed & 0x6b;
                                                    exitFlow = orderedMask - ~-(-(orderedSeed ^ 0x6b | orderedMask)) - 1;
                                                    break markRooted;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached for a null answer, a wrong length, a negative index or a failed
                    // index comparison.
                    status = RootChecker.Status.ROOTED;
                    int fallbackSeed = lastState;
                    int fallbackMask = fallbackSeed & 0x19;
                    exitFlow = fallbackMask + (fallbackSeed ^ 0x19 | fallbackMask);
                }
                // Both ROOTED exits store their flow value into state here before the closing
                // step.
                state = exitFlow % 128;
                int exitParity = exitFlow % 2;
            }
            int closing = state;
            // closingMix is closing + 0x46 and closingFlow subtracts 1, so closingFlow is state +
            // 69; even closingFlow returns status, odd closingFlow evaluates 28 / 0 and throws
            // ArithmeticException.
            int closingMix = (closing ^ 0x46) + ((closing & 0x46) << 1);
            int closingFlow = (closingMix & ~0) + (closingMix | 0xffffffff);
            lastState = closingFlow % 128;
            if ((closingFlow % 2 != 0 ? 50 : 82) != 50) {
                return status;
            }
            try {
                int trap = 28 / 0;
                return status;
            } catch (Throwable error) {
                throw error;
            }
        }
        // Reached when entryStep is even; hasRootMarkers still runs and moves the counters, then
        // the NullPointerException below leaves the caller without a status.
        hasRootMarkers();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }
}
