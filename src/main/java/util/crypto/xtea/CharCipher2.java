/*
 * Runs TEA-style inverse rounds on a two-char block using 16-bit arithmetic.
 */
package util.crypto.xtea;

public class CharCipher2 {

    private static final int DELTA = 0x9E37;
    private static final int ITERATIONS = 16;

    /**
     * Works in place on block[0] and block[1] only. sum starts at DELTA * 16 cut to 16 bits
     * (0x9E370 becomes 0xE370) and drops by DELTA each round. Each round first undoes block[1]
     * from block[0], then block[0] from the new block[1], with the char casts cutting every result
     * to 16 bits.
     */
    public static void cipherBlock(char[] block, char key0, char key1, char key2, char key3) {
        char sum = (char) (DELTA * ITERATIONS);

        for (int i = 0; i < ITERATIONS; i++) {
            char b = block[1];
            char a = block[0];
            char newB = (char) (b - ((a + sum) ^ ((a << 4) + key2) ^ ((a >>> 5) + key3)));
            block[1] = newB;
            block[0] = (char) (a - ((newB + sum) ^ ((newB << 4) + key0) ^ ((newB >>> 5) + key1)));
            sum -= DELTA;
        }
    }

    // Members its callers use (added from the callers).
    public static void apply(char[] a0, char a1, char a2, char a3, char a4) {
    }
    public static void decrypt(char[] a0, char a1, char a2, char a3, char a4) {
    }
    public static void transform(char[] a0, char a1, char a2, char a3, char a4) {
    }
    // End of the members added from the callers.
}
