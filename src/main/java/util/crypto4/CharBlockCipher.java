package util.crypto4;

/**
 * Per-package string-decoding kernel of the obfuscation runtime. It decodes nothing: the hidden
 * strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class CharBlockCipher {

    public static void cryptBlock(char[] a0, int[] a1, boolean a2) {
    }
}
