/*
 * Provides a 16-round Feistel block cipher over a 64-bit block held as four 16-bit chars, using an
 * 18-entry subkey array and four 256-entry S-box tables from Tables.KeyWrap.
 */
package util.crypto.xtea;

public class BlockCipher {

    /**
     * Packs datas into two 32-bit halves and writes the result back into it; for example, {0x0001,
     * 0x0002, ...} gives left = 0x00010002. For decryption, key is reversed in place so the rounds
     * run in reverse order, then reversed back. key needs at least 18 entries.
     */
    public static int[] crypt(final char[] datas, int[] key, boolean encrypt) {
        int left, right;
        int temp;
        left = ((int) datas[0] << 16) + (int) datas[1];
        right = ((int) datas[2] << 16) + (int) datas[3];
        if (!encrypt)
            reverse(key);
        for (int i = 0; i < 16; i++) {
            temp = left ^ key[i];
            left = right ^ sbox(temp);
            right = temp;
        }
        left = left ^ key[16];
        right = key[17] ^ right;
        temp = left;
        left = right;
        right = temp;
        datas[0] = (char) (left >>> 16);
        datas[1] = (char) left;
        datas[2] = (char) (right >>> 16);
        datas[3] = (char) right;
        if (!encrypt)
            reverse(key);
        return new int[]{left, right};
    }

    public static void reverse(int[] array) {
        int temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    public static int sbox(int x) {
        int[][] sboxes = Tables.KeyWrap.sboxes;
        // Splits x into four bytes and computes (S0 + S1) XOR S2, then adds S3, since + binds
        // tighter than ^.
        return (sboxes[0][x >>> 24] + sboxes[1][(x >>> 16) & 0xFF] ^ sboxes[2][(x >>> 8) & 0xFF]) + sboxes[3][x & 0xFF];
    }

    // Members its callers use (added from the callers).
    public static void decrypt(char[] a0, int[] a1, boolean a2) {
    }
    // End of the members added from the callers.
}
