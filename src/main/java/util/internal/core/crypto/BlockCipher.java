package util.internal.core.crypto;

/**
 * Per-package string-decoding kernel of the obfuscation runtime. It decodes nothing: the hidden
 * strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class BlockCipher {

    public static void transform(char[] a0, int[] a1, boolean a2) {
    }
}
