package util.token.common;

/**
 * Written from its callers in util: only the members they use.
 */
public class ColorScheme {

    public static util.token.common.ColorScheme defaultColorScheme() {
        return null;
    }

    public static util.token.common.ColorScheme defaultPalette() {
        return null;
    }
}
