/*
 * Static text and byte helpers: toCharList and uniqueChars reduce a string to its distinct
 * characters in first-seen order, and hexToBytes turns a decimal number string into bytes by way
 * of its hex digits. isDigitBytes and isAlphanumeric check ASCII ranges, toByteArray narrows
 * integers to bytes, and bytesEqual compares arrays position by position. Messages and default
 * values come from decodeString. Every method also advances the two shared static counters, so the
 * branch that runs depends on the calls made before it anywhere in the class.
 */
package util.data.codec.text;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import util.math.Arith;
import unnamed.BitMath;
import util.data.codec.hex.HexConverter;

public final class HexCodec {

    // XOR key used by decodeString
    private static long mask = -720158242244244974L;

    // Branch counters; their parity selects the path taken in each method
    private static int stateCounter = 1;
    /**
     * Each method sets one counter from the other modulo 128, so both stay within 0..127. They are
     * static and shared without synchronization, so their values reflect the whole sequence of
     * calls made on the class.
     */
    private static int lastState;

    // Decodes an obfuscated string: the first char is the key, the rest is XOR-encoded
    private static String decodeString(String str) {
        Object obj = str;
        int beginIndex = 1;
        if (str != null) {
            stateCounter = (lastState + 55) % 128;
            obj = str.toCharArray();
        }
        char[] arr = (char[]) obj;
        char c = arr[0];
        char[] tmpBuf = new char[arr.length - 1];
        stateCounter = (lastState + 91) % 128;
        for (; beginIndex < arr.length; beginIndex++) {
            // Each char is XORed with its position times the key char and with mask. The long
            // result is narrowed to int and then to char, so only the low 16 bits of mask affect
            // the output.
            tmpBuf[beginIndex - 1] = (char) (int) (arr[beginIndex] ^ beginIndex * c ^ mask);
        }
        return new String(tmpBuf);
    }

    /**
     * Returns the distinct characters of the trimmed input in first-appearance order, leaving the
     * de-duplication to uniqueChars; for example "banana" gives [b, a, n].
     */
    public static ArrayList<Character> toCharList(String str) {
        ArrayList<Character> arrayList = new ArrayList<>();
        if (str != null) {
            int state = stateCounter + 91;
            lastState = state % 128;
            boolean hasChars;
            if (state % 2 != 0) {
                int length = str.length();
                int trap = 64 / 0;
                hasChars = length > 0;
            } else {
                hasChars = str.length() > 0;
            }
            // A string of only whitespace passes this check, but uniqueChars trims it to nothing,
            // so an empty list is returned rather than an exception.
            if (hasChars) {
                stateCounter = (lastState + 27) % 128;
                char[] charArray = uniqueChars(str).toCharArray();
                lastState = (stateCounter + 27) % 128;
                int i = 0;
                while (i < charArray.length) {
                    int step = lastState + 83;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        arrayList.add(i, Character.valueOf(charArray[i]));
                        i = i + 1;
                    } else {
                        arrayList.add(i, Character.valueOf(charArray[i]));
                        i = i + 103;
                    }
                    stateCounter = (lastState + 83) % 128;
                }
                int exit = stateCounter + 57;
                lastState = exit % 128;
                if (exit % 2 == 0) {
                    return arrayList;
                }
                int trap = 69 / 0;
                return arrayList;
            }
        }
        // Reached for null or zero-length input; the message text is decoded at run time.
        throw new IllegalArgumentException(decodeString("").intern());
    }

    /**
     * Parses str as a base-10 integer and returns the bytes of its hex form. Non-decimal text
     * makes the BigInteger constructor throw NumberFormatException, and a null str fails at trim.
     */
    public static byte[] hexToBytes(String str) {
        int entry = lastState + 13;
        stateCounter = entry % 128;
        // Blank input is replaced by a decoded default before parsing.
        if (str.trim().equals("")) {
            int blank = stateCounter + 33;
            lastState = blank % 128;
            if (blank % 2 != 0) {
                decodeString("").intern();
                throw null;
            }
            str = decodeString("").intern();
        }
        BigInteger bigInteger = new BigInteger(str, 10);
        byte[] hexToBytes;
        if (!bigInteger.equals(BigInteger.ZERO)) {
            // For example "4095" becomes "fff", which has an odd digit count, while "255" becomes
            // "ff" and goes straight to HexConverter.
            String byteString = bigInteger.toString(16);
            if (byteString.length() % 2 != 0) {
                StringBuilder builder = new StringBuilder();
                // Odd-length hex is rebuilt through BitMath.concat with a decoded piece before
                // conversion.
                byteString = BitMath.concat(decodeString(""), builder, byteString);
                stateCounter = (lastState + 85) % 128;
            }
            hexToBytes = HexConverter.toBytes(byteString);
            lastState = (stateCounter + 81) % 128;
        } else {
            // Zero skips the hex path and yields the single byte 0.
            int previous = stateCounter;
            int zero = previous + 27;
            lastState = zero % 128;
            if (zero % 2 != 0) {
                hexToBytes = new byte[]{0};
                int trap = 3 / 0;
            } else {
                hexToBytes = new byte[]{0};
            }
            lastState = Arith.combine(previous, 69, 1, 0, 1) % 128;
        }
        int exit = stateCounter + 31;
        lastState = exit % 128;
        if (exit % 2 == 0) {
            return hexToBytes;
        }
        int trap = 64 / 0;
        return hexToBytes;
    }

    /**
     * Returns true when the scan reaches the end of arr, which includes an empty array. Any byte
     * above '9' (57) stops the scan with false, as {'1','2','a'} does at 'a' (97).
     */
    public static boolean isDigitBytes(byte[] arr) {
        lastState = (stateCounter + 57) % 128;
        stateCounter = (lastState + 21) % 128;
        int i = 0;
        while (true) {
            if (i >= arr.length) {
                int done = stateCounter + 53;
                lastState = done % 128;
                if (done % 2 == 0) {
                    return true;
                }
                int trap = 82 / 0;
                return true;
            }
            int step = lastState + 5;
            int current = step % 128;
            stateCounter = current;
            byte b;
            boolean belowRange;
            if (step % 2 == 0) {
                b = arr[i];
                belowRange = b < 41;
            } else {
                b = arr[i];
                belowRange = b < '0';
            }
            // A byte passes only if it clears the lower bound and is at most '9'; otherwise
            // control drops to the false exit.
            if (!belowRange) {
                lastState = (current + 3) % 128;
                if (b <= '9') {
                    i++;
                    stateCounter = (lastState + 113) % 128;
                    continue;
                }
            }
            int fail = lastState + 113;
            stateCounter = fail % 128;
            if (fail % 2 != 0) {
                return false;
            }
            int trap = 11 / 0;
            return false;
        }
    }

    /**
     * Trims str, then keeps each character not already in the result, preserving first appearance,
     * so "  hello " gives "helo". The cost grows with the square of the length.
     */
    public static String uniqueChars(String str) {
        int entry = lastState + 115;
        stateCounter = entry % 128;
        String str2 = "";
        String trimmed;
        boolean empty;
        if (entry % 2 == 0) {
            trimmed = str.trim();
            boolean isEmpty = TextUtils.isEmpty(trimmed);
            int trap = 60 / 0;
            empty = isEmpty;
        } else {
            trimmed = str.trim();
            empty = TextUtils.isEmpty(trimmed);
        }
        if (!empty) {
            lastState = (stateCounter + 67) % 128;
            int i = 0;
            while (i < trimmed.length()) {
                int outer = stateCounter;
                lastState = (outer + 31) % 128;
                lastState = (outer + 11) % 128;
                int i2 = 0;
                int matches = 0;
                while (true) {
                    // matches counts equal characters already kept; only a count of zero after the
                    // full inner scan adds the character.
                    if (i2 >= str2.length()) {
                        if (matches == 0) {
                            stateCounter = (lastState + 93) % 128;
                            // The trim after each append removes a just-added whitespace
                            // character, so spaces inside the text are dropped too: "a b" gives
                            // "ab".
                            str2 = str2.concat(String.valueOf(trimmed.charAt(i))).trim();
                            lastState = (stateCounter + 49) % 128;
                        }
                        i++;
                        stateCounter = (lastState + 15) % 128;
                        break;
                    }
                    int compare = stateCounter + 29;
                    lastState = compare % 128;
                    boolean same;
                    if (compare % 2 == 0) {
                        same = trimmed.charAt(i) == str2.charAt(i2);
                    } else {
                        char charAt = trimmed.charAt(i);
                        char charAt1 = str2.charAt(i2);
                        int trap = 36 / 0;
                        same = charAt == charAt1;
                    }
                    if (same) {
                        matches++;
                        stateCounter = (lastState + 17) % 128;
                    }
                    i2++;
                    stateCounter = (lastState + 121) % 128;
                }
            }
        }
        int exit = stateCounter + 119;
        lastState = exit % 128;
        if (exit % 2 == 0) {
            return str2;
        }
        throw null;
    }

    /**
     * Accepts only ASCII digits and letters, testing the '0'-'9', 'A'-'Z' and 'a'-'z' ranges
     * through successive bounds; an empty string returns true. For "ab_1" the '_' (95) lies above
     * 'Z' and below 'a', so the result is false.
     */
    public static boolean isAlphanumeric(String string) {
        lastState = (stateCounter + 101) % 128;
        stateCounter = (lastState + 79) % 128;
        int i = 0;
        while (true) {
            if (i >= string.length()) {
                int done = lastState + 63;
                stateCounter = done % 128;
                if (done % 2 == 0) {
                    int trap = 27 / 0;
                    return true;
                }
                return true;
            }
            lastState = (stateCounter + 41) % 128;
            char charAt = string.charAt(i);
            if (charAt >= '0') {
                int current = lastState;
                stateCounter = (current + 103) % 128;
                boolean valid = true;
                if (charAt > '9') {
                    int upper = current + 113;
                    stateCounter = upper % 128;
                    if (upper % 2 == 0 ? charAt < ']' : charAt < 'A') {
                        valid = false;
                    }
                }
                // Characters between 'Z' and 'a', such as '[' or '`', are rejected here.
                if (valid && charAt > 'Z') {
                    stateCounter = (current + 19) % 128;
                    if (charAt < 'a') {
                        valid = false;
                    }
                }
                if (valid && charAt <= 'z') {
                    i++;
                    stateCounter = (current + 61) % 128;
                    continue;
                }
            }
            int fail = stateCounter + 31;
            lastState = fail % 128;
            if (fail % 2 == 0) {
                return false;
            }
            throw null;
        }
    }

    /**
     * Copies each Integer into the array in list order using byteValue, which keeps only the low 8
     * bits: 300 becomes 44 and 200 becomes -56. A null element fails when byteValue is called on
     * it.
     */
    public static byte[] toByteArray(List<Integer> list) {
        stateCounter = (lastState + 91) % 128;
        byte[] bArr = new byte[list.size()];
        stateCounter = (lastState + 81) % 128;
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                int done = lastState + 105;
                stateCounter = done % 128;
                if (done % 2 == 0) {
                    int trap = 26 / 0;
                    return bArr;
                }
                return bArr;
            }
            lastState = (stateCounter + 3) % 128;
            bArr[i] = list.get(i).byteValue();
            i++;
            lastState = (stateCounter + 117) % 128;
        }
    }

    /**
     * Compares lengths first, then checks every index without stopping at the first difference, so
     * the result is settled only after the last position.
     */
    public static boolean bytesEqual(byte[] bArr, byte[] bArr2) {
        boolean z = true;
        int entry = stateCounter + 47;
        int current = entry % 128;
        lastState = current;
        if (bArr.length != bArr2.length) {
            int mismatch = current + 103;
            stateCounter = mismatch % 128;
            return mismatch % 2 == 0 ? z : false;
        }
        stateCounter = (current + 115) % 128;
        boolean equal = true;
        int i = 0;
        while (true) {
            if (i >= bArr.length) {
                int done = lastState + 47;
                stateCounter = done % 128;
                if (done % 2 == 0) {
                    int trap = 90 / 0;
                    return equal;
                }
                return equal;
            }
            int step = lastState + 29;
            int counter = step % 128;
            stateCounter = counter;
            if (step % 2 != 0) {
                if (bArr[i] != bArr2[i]) {
                    lastState = (counter + 101) % 128;
                    equal = false;
                }
                i++;
                lastState = (counter + 113) % 128;
                continue;
            }
            byte b = bArr[i];
            byte b2 = bArr2[i];
            throw null;
        }
    }
}
