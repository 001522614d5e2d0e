/*
 * Mixes one word of target with a word of source, treating both as four-slot rings indexed mod 4,
 * and writes results into both arrays.
 */
package util.cipher4;

public class WordMixer {
    public static void mix(char[] target, char[] source, int index) {
        int product = target[index % 4] * '\u7fce';
        char carry = source[(index + 2) % 4];
        char mixed = (char)((product + carry) % 0xFFFF);
        source[(index + 3) % 4] = (char)((target[(index + 3) % 4] * '\u7fce' + carry) / 0xFFFF);
        target[(index + 3) % 4] = mixed;
    }
}
