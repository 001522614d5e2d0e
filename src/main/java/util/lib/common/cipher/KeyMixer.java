package util.lib.common.cipher;

/**
 * Per-package string-decoding kernel of the obfuscation runtime. It decodes nothing: the hidden
 * strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class KeyMixer {

    public static void mix(char[] a0, char[] a1, int a2) {
    }
}
