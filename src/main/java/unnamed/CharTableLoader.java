package unnamed;

/**
 * Char-table filler of the string-obfuscation runtime.
 */
public class CharTableLoader {

    /**
     * Fills the table from the packed text. The packed text of this build is blanked and this
     * loader decodes nothing: the hidden strings stay hidden (README.md, "hidden strings in the SDK").
     */

    public static void load(String a0, String a1, char[] a2, int a3, int a4) {
    }
}
