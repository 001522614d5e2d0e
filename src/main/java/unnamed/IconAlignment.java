package unnamed;

/**
 * Alignment of a key's icon in the secure keypad's theme.
 */
public enum IconAlignment {
    LEFT, CENTER, RIGHT;
}
