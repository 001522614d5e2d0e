package util.cipher3;

import java.util.Arrays;

import unnamed.BitMixer;

import util.math.CharShuffle;

/**
 * Byte array utilities.
 */


public final class ByteUtils {


    private static long stringKey = -3104558066618457382L;

    /**
     * check if all zero.
     * 
     * @param byts input byte array
     * @return <tt>true</tt> if all zero
     */
    private static boolean isAllZero(byte[] byts) {
        boolean hasZero = true;
        for (byte byt : byts) {
            if (byt != 0) {
                hasZero = false;
            }
        }

        return hasZero;
    }

    /**
     * wipe content of byte array by filling it with 0xFF.
     * 
     * @param byts the byte array
     */
    public static void wipe(byte[] byts) {
        if (byts == null) {
            return;
        }
        int i = 0;
        while (i < byts.length) {
            byts[i] = (byte) 0xFF;
            i = BitMixer.combine(i & 0x1A, i | 0x1A, -24, 1);
        }
    }

    /**
     * XOR bytes.
     * 
     * @param left left array
     * @param right right array
     * @return result.
     */
    public static byte[] xor(byte[] left, byte[] right) {
        if (isEmpty(left) || isEmpty(right)) {
            throw new IllegalArgumentException(decodeString(""
                    ).intern());
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException(decodeString(""
                    ).intern());
        }
        byte[] bt = new byte[left.length];

        for (int i = 0; i < bt.length; i++) {
            bt[i] = (byte) ((left[i] | right[i])
                    & (~(left[i] & right[i])));
        }
        return bt;
    }

    /**
     * check if null, an empty array or all zero.
     * 
     * @param arr the target array
     * @return <tt>true</tt> if it's null, empty or all zero
     */
    public static boolean isEmpty(byte[] arr) {
        boolean boo = null == arr || arr.length == 0 || isAllZero(arr);

        return boo;
    }

    /** Checks if the text is null or empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }


    // The first four decoded chars mask the rest and are dropped.
    private static char[] decodeCharArray(char[] chars) {
        char[] cs = CharShuffle.shuffle(stringKey, chars);
        for (int i = 4; i < cs.length; i++) {
            cs[i] = (char) (cs[i] ^ cs[i % 4] ^ ((i - 4) * stringKey));
        }
        return Arrays.copyOfRange(cs, 4 , cs.length);
    }
    
    // Decodes an obfuscated string literal.
    private static String decodeString(String s) {
        return new String(decodeCharArray(s != null ? s.toCharArray() : null));
    }
    

    // Members its callers use (added from the callers).
    public static void fill(byte[] a0) {
    }
    // End of the members added from the callers.
}
