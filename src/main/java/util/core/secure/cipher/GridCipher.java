package util.core.secure.cipher;

/**
 * Part of the string-decoding runtime (hidden class names and texts). It decodes nothing: the
 * hidden strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class GridCipher {

    public static int cell(int a0, int a1, char a2) {
        return 0;
    }

    public static int column(char a0, char a1) {
        return 0;
    }

    public static int row(char a0, char a1) {
        return 0;
    }

    public static int shift(int a0, char a1) {
        return 0;
    }
}
