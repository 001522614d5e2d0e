/*
 * Turns an integer error code into a checked exception message. The message pattern comes from
 * decodeString, which runs CharDecoder.decode with a fixed key and then mixes the decoded
 * characters further.
 */
package util.emv.error;

import java.util.Locale;

import util.core.emv.text.CharDecoder;

public class StringTableException extends Exception {
    private static int decodeIndex;
    private static long decodeKey = -9219007610368215821L;
    private static int decodeState = 1;

    /**
     * Converts s to a char array and decodes it with decodeKey. Each character from index 4 on is
     * then rewritten by XOR with values derived from decodeKey and with one of the earlier
     * characters.
     */
    private static String decodeString(String s) {
        Object obj = s;
        int step = decodeIndex + 31;
        decodeState = step % 128;
        if ((step % 2 == 0 ? (char) 0 : 1) != 1) {
            try {
                int i = 14 / 0;
                if (s != null) {
                    obj = s.toCharArray();
                }
            } catch (Throwable th) {
                throw th;
            }
        } else if ((s != null ? 'V' : 11) != 11) {
            obj = s.toCharArray();
        }
        char[] input = (char[]) obj;
        char[] chars = CharDecoder.decode(decodeKey, input);
        int index = 4;
        while (index < chars.length) {
            int loopStep = decodeState + 17;
            decodeIndex = loopStep % 128;
            if (loopStep % 2 != 0) {
                chars[index] = (char) (int) ((chars[index] ^ chars[index - 4]) & (index + 4 - decodeKey));
                index += 31;
            } else {
                chars[index] = (char) (int) (((decodeKey * ((long) (index - 4))) ^ ((long) chars[index])) ^ ((long) chars[index % 4]));
                index++;
            }
        }
        // The first four characters only feed the mixing step and are left out of the returned
        // text.
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Formats errorCode into the decoded pattern using the default locale. intern() makes equal
     * patterns share one String instance.
     */
    public StringTableException(int errorCode) {
        super(String.format(Locale.getDefault(), decodeString("").intern(), Integer.valueOf(errorCode)));
    }
}
