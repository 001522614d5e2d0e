/*
 * Generalises the same Feistel loop: round count, subkeys, tables and output array are all passed
 * in, and the result lands in output as right then left.
 */
package util.cipher4;

public class FeistelRounds {
    /**
     * keys needs rounds entries plus two whitening keys in its last two slots; with forward false
     * it is reversed for the loop and restored afterwards.
     */
    public static void process(int left, int right, boolean forward, int rounds, int[] keys, int[][] sboxes, int[] output) {
        if (!forward) {
            reverse(keys);
        }

        for (int round = 0; round < rounds; ++round) {
            int temp = left ^ keys[round];
            left = right ^ roundFunction(temp, sboxes);
            right = temp;
        }
        
        left ^= keys[keys.length - 2];
        right ^= keys[keys.length - 1];
        if (!forward) {
            reverse(keys);
        }

        output[0] = right;
        output[1] = left;
    }

    private static void reverse(int[] array) {
        for (int index = 0; index < array.length / 2; ++index) {
            int temp = array[index];
            array[index] = array[array.length - index - 1];
            array[array.length - index - 1] = temp;
        }
    }

    /**
     * Each byte of value, high first, picks one table entry: (S0+S1) xor S2, then plus S3,
     * wrapping mod 2^32.
     */
    private static int roundFunction(int value, int[][] sboxes) {
        return (sboxes[0][value >>> 24] + sboxes[1][value >>> 16 & 255] ^ sboxes[2][value >>> 8 & 255]) + sboxes[3][value & 255];
    }
}
