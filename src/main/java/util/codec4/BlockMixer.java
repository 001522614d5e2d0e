/*
 * Replaces one state slot and one key slot, both chosen by the round, using products with 32718
 * reduced by 65535.
 */
package util.codec4;

public class BlockMixer
{
   public static void mix(char[] state, char[] key, int round) {
      int product = state[round % 4] * 32718;
      char keyChar = key[(round + 2) % 4];
      char mixed = (char)((product + keyChar) % 65535);
      int index = (round + 3) % 4;
      key[index] = (char)((state[index] * 32718 + keyChar) / 65535);
      state[index] = mixed;
   }
}
