/*
 * Runs the same Feistel network as BlockCipher on two 32-bit ints, with a chosen number of rounds
 * and caller-supplied subkeys and S-boxes, and writes the two result words into out.
 */
package util.crypto.xtea;

public class XteaCore {

    /**
     * The last two key entries whiten the halves after the rounds, so with rounds = 16 and 18 keys
     * this matches BlockCipher.crypt. For decryption the whole key is reversed and then restored.
     * out needs two slots.
     */
    public static void crypt(int a, int b, boolean encrypt, int rounds, int[] key, int[][] sboxes, int[] out) {
        int temp;
        if (!encrypt)
            reverse(key);
        for (int i = 0; i < rounds; i++) {
            temp = a ^ key[i];
            a = b ^ sbox(temp, sboxes);
            b = temp;
        }
        temp = a ^ key[key.length - 2];
        a = b ^ key[key.length - 1];
        b = temp;
        if (!encrypt)
            reverse(key);
        out[0] = a;
        out[1] = b;
    }

    private static void reverse(int[] array) {
        int temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    private static int sbox(int x, int[][] sboxes) {
        return (sboxes[0][x >>> 24] + sboxes[1][(x >>> 16) & 0xFF] ^ sboxes[2][(x >>> 8) & 0xFF]) + sboxes[3][x & 0xFF];
    }
}
