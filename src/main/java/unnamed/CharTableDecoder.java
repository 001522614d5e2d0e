package unnamed;

/**
 * Char-table filler of the string-obfuscation runtime.
 */
public class CharTableDecoder {

    /**
     * Decodes the packed text into the table. It decodes nothing: the hidden strings stay
     * hidden (README.md, "hidden strings in the SDK").
     */

    public static void decode(String a0, String a1, char[] a2, int a3, int a4) {
    }
}
