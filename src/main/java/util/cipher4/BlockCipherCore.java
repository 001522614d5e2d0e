/*
 * Runs a 16-round Feistel network over a block of four 16-bit chars, using an 18-entry subkey
 * array and four 256-entry tables held in another class. Decryption reuses the same loop by
 * reversing the subkey array in place before and after it.
 */
package util.cipher4;

public class BlockCipherCore {

    private static void reverse(int[] array) {
        for(int i = 0; i < array.length / 2; ++i) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    /**
     * Rewrites block in place and also returns the two output halves; preSBox needs at least 18
     * entries and is put back in order before returning.
     */
    public static int[] cipher(char[] block, int[] preSBox, boolean doRound) {
        // Chars 0-1 form the left word and chars 2-3 the right, high char first.
        int left = (block[0] << 16) + block[1];
        int right = (block[2] << 16) + block[3];
        if (!doRound) {
            reverse(preSBox);
        }

        for(int round = 0; round < 16; ++round) {
            int temp = left ^ preSBox[round];
            left = right ^ sboxRound(temp);
            right = temp;
        }

        left ^= preSBox[16];
        right ^= preSBox[17];
        // Output halves are swapped, undoing the last round's exchange.
        int[] result = new int[]{right, left};
        block[0] = (char)(right >>> 16);
        block[1] = (char)right;
        block[2] = (char)(left >>> 16);
        block[3] = (char)left;
        if (!doRound) {
            reverse(preSBox);
        }

        return result;
    }

    private static int sboxRound(int num) {
        int[][] data = util.crypto.xtea.Tables.KeyWrap.sboxes;
        return ((data[0][num >>> 24] + data[1][num >>> 16 & 255]) ^ data[2][num >>> 8 & 255]) + data[3][num & 255];
    }
}
