package unnamed;

/**
 * Alignment of a key's text in the secure keypad's theme.
 */
public enum TextAlignment {
    LEFT, CENTER, RIGHT;
}
