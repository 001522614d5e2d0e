package util.sdk.core.block;

/**
 * Per-package string-decoding kernel of the obfuscation runtime. It decodes nothing: the hidden
 * strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class BlockCipher {

    public static void process(char[] a0, int[] a1, boolean a2) {
    }
}
