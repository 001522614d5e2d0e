/*
 * Converts encoded text into NativeKey objects. fromBytes and decodeWithKey both turn their input
 * into chars and replace each char by its position in an alphabet string. They pass those
 * positions, plus the alphabet's own chars as shorts, to the NativeKey constructor. buildString
 * rebuilds the alphabet and every other literal from the static encodedData table, reading entries
 * backwards and keeping a running char sum. Almost every method rewrites the static counters
 * stateA and stateB modulo 128, so their values depend on the whole sequence of earlier calls on
 * any instance.
 */
package util.text2;

import unnamed.Arithmetic;
import unnamed.BitArithmetic;

import util.codec.Codec;
import util.auth.request.NativeKey;

public final class TextDecoder {

    /**
     * Shared by all instances and updated with add-then-modulo-128 arithmetic; its parity selects
     * the branch taken in bytesToChars and in charsToBytes.
     */
    private static int stateA;
    /**
     * Companion counter that starts at 1 and is overwritten the same way; decode seeds stateA from
     * it.
     */
    private static int stateB = 1;
    /**
     * buildString reads this only when encodedData is null; the shown code never reassigns either
     * field, so the byte table is the one used.
     */
    private static short[] shortTable;
    /**
     * Source table for buildString: each string is a length entry followed by character deltas,
     * which are read from the highest position down.
     */
    private static byte[] encodedData = {-6, -82, -82, -82, -82, -82, -82, -82, -82, -82, -39, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -24, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -82, -63, -62, 30, 11, 22, -15, 39, 51, -105, 55, 36, -111, 55, -97, 43, -27, -29, -100, -103, 51, -98, -98, 41, 51, -97, -98, 42, 77, 71, -45, 43, 43, 46, -109, 40, -95, 50, -27, -55, 51, -96, -95, -15, -44, 51, -96, -27, -33, -97, 43, -103, -96, 39, -11, -45, 44, 39, 58};
    /**
     * Added to buildString's key argument to give each string's first character; the char cast
     * keeps only the low 16 bits of the sum.
     */
    private static int keyA = 1939323812;
    /**
     * Added both to buildString's index argument and to a length entry read from the table; every
     * call passes index -69, so index + offset is -1.
     */
    private static int offset = 68;
    /**
     * Cancels the large startIndex arguments: 31427400 + baseIndex = 0 and 31427462 + baseIndex =
     * 62, so startIndex values are table positions shifted by this constant.
     */
    private static int baseIndex = -31427400;

    private short[] toShortArray(char[] value) {
        int state9 = stateA;
        int temp21 = (state9 & 35) + (state9 | 35);
        int temp22 = temp21 % 128;
        stateB = temp22;
        int temp23 = temp21 % 2;
        short[] array = new short[value.length];
        int temp24 = (temp22 & 97) + (temp22 | 97);
        int temp25 = temp24 % 128;
        stateA = temp25;
        int temp26 = temp24 % 2;
        int index = 0;
        while ((index < value.length ? 77 : 88) != 88) {
            int temp27 = ((stateB | 41) << 1) - (stateB ^ 41);
            int temp28 = temp27 % 128;
            stateA = temp28;
            int temp29 = temp27 % 2;
            array[index] = (short) value[index];
            int temp30 = index & 1;
            int temp31 = index ^ 1 | temp30;
            // Adds one to index: for an even index temp30 is 0 and temp31 is index + 1; for index
            // 3, temp30 is 1 and temp31 is 3, giving 4.
            index = ((temp30 & temp31) << 1) + (temp31 ^ temp30);
            int temp32 = temp28 & 55;
            int temp33 = (temp28 | 55) & ~temp32;
            int temp34 = -(-(temp32 << 1));
            int temp35 = (temp34 ^ temp33) + ((temp33 & temp34) << 1);
            int temp36 = temp35 % 128;
            stateB = temp36;
            int temp37 = temp35 % 2;
        }
        int temp38 = stateA + 60;
        int temp39 = (temp38 & ~0) + (temp38 | -1);
        stateB = temp39 % 128;
        int modResult = temp39 % 2;
        return array;
    }

    private char[] bytesToChars(byte[] value) {
        int state = stateA;
        int temp1 = state & 71;
        int temp2 = ~temp1 & (state | 71);
        int temp3 = temp1 << 1;
        int temp4 = -(-((temp3 ^ temp2) + ((temp2 & temp3) << 1)));
        int temp5 = temp4 % 128;
        stateB = temp5;
        int temp6 = temp4 % 2;
        char[] chars = new char[value.length];
        int temp7 = (state & 54) + (state | 54) - 1;
        stateB = temp7 % 128;
        int temp8 = temp7 % 2;
        int index = 0;
        while ((index >= value.length ? 16 : 80) != 16) {
            int current = stateA;
            int temp10 = current & 61;
            int temp12 = ((current ^ 61 | temp10) << 1) - ~-(~temp10 & (current | 61)) - 1;
            stateB = temp12 % 128;
            // Both branches store the same char and differ only in the arithmetic that advances
            // index.
            if ((temp12 % 2 == 0 ? 1 : 0) != 0) {
                chars[index] = (char) value[index];
                int temp14 = (index & ~173 | ~index & 173) + ((index & 173) << 1);
                int temp15 = temp14 & ~48;
                int temp13 = -(-(temp14 | -49));
                index = (temp15 ^ temp13) + ((temp15 & temp13) << 1);
            } else {
                chars[index] = (char) value[index];
                int temp16 = Arithmetic.combine(index, 121, 1, 1);
                index = Arithmetic.combine(temp16 & -117, temp16 | -117, 0, 1);
            }
            int temp11 = current & 123;
            int temp17 = ((current ^ 123 | temp11) << 1) - ~-((current | 123) & ~temp11) - 1;
            stateB = temp17 % 128;
            int temp18 = temp17 % 2;
        }
        int assistVariable = stateA;
        int temp19 = ((assistVariable | 67) << 1) - (assistVariable ^ 67);
        stateB = temp19 % 128;
        int temp20 = temp19 % 2;
        return chars;
    }

    /**
     * Passes input to decodeWithKey together with a second string rebuilt from the table, and
     * returns decodeWithKey's NativeKey unchanged.
     */
    public NativeKey decode(String input) {
        int temp1 = stateB + 66;
        int temp2 = ~temp1 + ((temp1 & ~0) << 1);
        stateA = temp2 % 128;
        int temp3 = temp2 % 2;
        NativeKey nativeKey = decodeWithKey(input, buildString((byte) -45, -69, (short) 22, 31427462, -1939323727).intern());
        int state5 = stateA;
        int temp4 = (state5 ^ 77) + ((state5 & 77) << 1);
        stateB = temp4 % 128;
        if (temp4 % 2 == 0) {
            int result = 68 / 0;
        }
        return nativeKey;
    }

    /**
     * Rejects a null array through Codec.requireAllNonNull before any conversion, then builds the
     * key the way decodeWithKey does, starting from bytes instead of a String.
     */
    public NativeKey fromBytes(byte[] value, boolean obscureMode) {
        boolean condition = true;
        Codec.requireAllNonNull(new Object[]{value});
        char[] obscured = null;
        NativeKey keyPair = null;
        try {
            obscured = bytesToChars(value);
            keyPair = new NativeKey(charsToBytes(obscured), toShortArray(buildString((byte) 95, -69, (short) -80, 31427400, -1939323715).intern().toCharArray()));
        } finally {
            // Runs even when charsToBytes throws for a char outside the alphabet, so the
            // intermediate char copy is still scrambled.
            Codec.scrambleChars(obscured);
        }
        int current = stateB;
        int temp1 = ((current | 10) << 1) - (current ^ 10);
        int temp2 = (temp1 & ~0) + (temp1 | -1);
        stateA = temp2 % 128;
        int temp3 = current & 57;
        int temp4 = ((current ^ 57 | temp3) << 1) - ((current | 57) & ~temp3);
        stateA = temp4 % 128;
        if (temp4 % 2 != 0) {
            condition = false;
        }
        if (condition) {
            return keyPair;
        }
        throw null;
    }

    /**
     * Maps each char of encoded to its alphabet position and pairs the result with the alphabet
     * widened to shorts; a char missing from the alphabet raises IllegalArgumentException from
     * charsToBytes.
     */
    public NativeKey decodeWithKey(String encoded, String keyData) {
        NativeKey keypair = new NativeKey(charsToBytes(encoded.toCharArray()), toShortArray(buildString((byte) 95, -69, (short) -80, 31427400, -1939323715).intern().toCharArray()));
        int assistVar = stateB;
        int temp1 = assistVar & 37;
        int temp2 = temp1 - ~-(-(assistVar ^ 37 | temp1)) - 1;
        stateA = temp2 % 128;
        int temp3 = temp2 % 2;
        return keypair;
    }

    /**
     * Finds each char in the alphabet by linear scan and stores its zero-based position as a byte;
     * positions of 128 and above would wrap negative, e.g. 130 becomes -126.
     */
    private byte[] charsToBytes(char[] value) {
        byte[] bytes;
        int i;
        int assist = stateA;
        int temp1 = assist ^ 7;
        int temp2 = -(-((assist & 7) << 1));
        int temp3 = (temp1 ^ temp2) + ((temp2 & temp1) << 1);
        stateB = temp3 % 128;
        if (temp3 % 2 == 0) {
            bytes = new byte[value.length];
            i = 1;
        } else {
            bytes = new byte[value.length];
            i = 0;
        }
        int temp4 = ((assist & 17) << 1) - ~-(((assist ^ 17) | (assist & 17)) & ~(assist & 17)) - 1;
        while (true) {
            stateB = temp4 % 128;
            int temp5 = temp4 % 2;
            if (!(i < value.length)) {
                break;
            }
            int test = stateB;
            int temp6 = test ^ 99;
            int temp7 = (test & 99 | temp6) << 1;
            int temp8 = -temp6;
            int sum = (temp7 & temp8) + (temp8 | temp7);
            stateA = sum % 128;
            int temp18 = ((test | 44) << 1) - (test ^ 44);
            int temp28 = ((temp18 | -1) << 1) - ~temp18;
            stateA = temp28 % 128;
            int j = 0;
            int temp9 = 0;
            while (true) {
                // buildString rebuilds the alphabet for every length check and every comparison,
                // so each probe decodes the table twice.
                if (!(j < buildString((byte) 95, -69, (short) -80, 31427400, -1939323715).intern().length())) {
                    break;
                }
                int test4 = stateA;
                int temph4 = (test4 & 97) + (test4 | 97);
                stateB = temph4 % 128;
                int difference1 = temph4 % 2;
                // On a match, bytes[i] takes position j and temp9 records success. The scan stops
                // at the first equal char, so a duplicated alphabet char maps to its earliest
                // position.
                if (value[i] == buildString((byte) 95, -69, (short) -80, 31427400, -1939323715).intern().charAt(j)) {
                    int test5 = stateB;
                    int temp10 = ((test5 | 123) << 1) - (test5 ^ 123);
                    int temp11 = temp10 % 128;
                    stateA = temp11;
                    int temp12 = temp10 % 2;
                    bytes[i] = (byte) j;
                    int temp13 = temp11 | 59;
                    int temp14 = temp13 << 1;
                    int temp15 = -(temp13 & ~(temp11 & 59));
                    int temp16 = (temp14 ^ temp15) + ((temp14 & temp15) << 1);
                    stateB = temp16 % 128;
                    int temp17 = temp16 % 2;
                    temp9 = 1;
                    break;
                } else {
                    int test7 = j ^ -124;
                    int temp19 = ((((j & -124) | test7) << 1) - ~-test7) - 1;
                    int temp20 = temp19 & 125;
                    // Together with the two lines above, this adds one to j: for j = 5, temp19 is
                    // 5 - 124 = -119 and j becomes -119 + 125 = 6.
                    j = ((temp19 ^ 125 | temp20) << 1) - ~-((temp19 | 125) & ~temp20) - 1;
                    int test8 = stateA;
                    int temp21 = BitArithmetic.mask(test8, 45, 1, 0, 1);
                    stateB = temp21 % 128;
                    int temp22 = temp21 % 2;
                }
            }
            // temp9 is still 0 only when no alphabet char equals value[i]; the exception message
            // is also rebuilt from the table.
            if (temp9 == 0) {
                throw new IllegalArgumentException(buildString((byte) 66, -69, (short) 28, 31427467, -1939323728).intern());
            }
            int temp23 = i & 61;
            int temp24 = i ^ 61 | temp23;
            int temp25 = ((temp23 | temp24) << 1) - (temp23 ^ temp24);
            int temp26 = temp25 & -60;
            int temp27 = ~temp26 & (temp25 | -60);
            int temp33 = temp26 << 1;
            // Adds one to i: temp25 is i + 61 and this line takes away 60, so i = 0 becomes 1.
            i = (temp27 ^ temp33) + ((temp33 & temp27) << 1);
            int test9 = stateA;
            temp4 = ((test9 | 121) << 1) - (test9 ^ 121);
        }
        int outProcess = stateB;
        int temp29 = outProcess & 97;
        int temp30 = (outProcess ^ 97 | temp29) << 1;
        int temp31 = -((outProcess | 97) & ~temp29);
        int temp32 = (temp30 ^ temp31) + ((temp31 & temp30) << 1);
        stateA = temp32 % 128;
        if (temp32 % 2 != 0) {
            int result = 94 / 0;
        }
        return bytes;
    }

    // Decodes one entry of the encoded string table, reading it backwards from its start index.
    private static String buildString(byte mask, int index, short offs, int startIndex, int key) {
        StringBuilder builder = new StringBuilder();

        // Every call passes index -69, so thisIndex is -1 and the length is read from the table.
        int thisIndex = index + offset;
        int extra = 0;
        boolean readLength;
        if (thisIndex == -1) {
            stateA = (stateB + 63) % 128;
            readLength = true;
        } else {
            readLength = false;
        }

        if (readLength) {
            if (encodedData != null) {
                stateB = (stateA + 11) % 128;
                // The length entry sits at position baseIndex + startIndex; adding offset and
                // casting to byte keeps it within -128 to 127, and a result of zero or below
                // yields an empty string.
                thisIndex = (byte) (encodedData[baseIndex + startIndex] + offset);
            } else {
                thisIndex = (short) (shortTable[baseIndex + startIndex] + offset);
            }
        }

        if (thisIndex > 0) {
            // Points loopKey at the string's last entry: for length 3 at position s, loopKey is s
            // + 3 - 2 + 1 = s + 2, and the loop reads s + 2, then s + 1.
            int loopKey = startIndex + thisIndex - 2 + baseIndex;
            if (readLength) {
                stateB = (stateA + 97) % 128;
                extra = 1;
            }
            loopKey += extra;

            // The first char comes from key alone, not from the table.
            char result = (char) (key + keyA);
            builder.append(result);

            for (int i = 1; (i < thisIndex ? 105 : 51) != 51; i++) {
                short value;
                if (encodedData != null) {
                    // Each entry is shifted by offs and cast to byte before masking, so the shift
                    // wraps within the byte range.
                    value = (byte) (encodedData[loopKey] + offs);
                } else {
                    value = (short) (shortTable[loopKey] + offs);
                }
                // Each char is the previous char plus (entry ^ mask), cut to 16 bits by the
                // compound assignment, so one changed entry alters every later char of the string.
                result += value ^ mask;
                loopKey--;
                builder.append(result);
            }
        }

        return builder.toString();
    }
}
