/*
 * Reorders a char array under a 64-bit mask, moving selected chars into the first four slots.
 */
package util.crypto.xtea;

public class CharCipher3 {

    /**
     * Chars whose bit in bits is set fill slots 0 to 3 in order; the rest go from slot 4 on, and
     * once slot 4 onward is full, later chars go to the front. For example, bits = 0b101 on six
     * chars puts them at 0, 4, 1, 5, 2, 3.
     */
    public static char[] permute(long bits, char[] array) {
        char[] permuted = new char[array.length];
        int a = 0;
        int b = 4;

        for (int i = 0; i < array.length; i++) {
            if ((((bits >>> i) & 1) == 1 && a < 4) || b >= permuted.length) {
                permuted[a] = array[i];
                a++;
            } else {
                permuted[b] = array[i];
                b++;
            }
        }
        return permuted;
    }

    // Members its callers use (added from the callers).
    public static char[] decode(long a0, char[] a1) {
        return new char[0];
    }
    public static char[] decrypt(long a0, char[] a1) {
        return new char[0];
    }
    public static char[] transform(long a0, char[] a1) {
        return new char[0];
    }
    // End of the members added from the callers.
}
