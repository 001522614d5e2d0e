/*
 * Reorders chars by the bits of a mask: chars whose bit is set fill the first four slots in order,
 * the others go from slot 4 on, and once the tail is full the rest fall back to the front.
 */
package util.math;

public class CharShuffle {

    public static char[] shuffle(long bits, char[] chars) {
        var len = chars.length;
        var output = new char[len];
        int begin = 0, end = 4;
        int bit = 0;
        while (bit < chars.length) {
            var b = (long) bit;
            // Java uses only the low six bits of a long shift count, so char 64 reads bit 0 again.
            var v = ((bits >>> b) & 1) == 1;
            // e.g. bits 0b101 and "abcdef" give "acefbd"; with four or fewer chars, end starts at
            // or past len, so the output equals the input.
            if ((v && begin < 4) || end >= len) {
                var i = begin++;
                output[i] = chars[bit];
            } else {
                var i = end++;
                output[i] = chars[bit];
            }
            bit++;
        }

        return output;
    }
}
