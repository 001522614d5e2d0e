package unnamed;

/**
 * What a key of the secure keypad shows while pressed.
 */
public enum PressEffect {
    HIGHLIGHT, RIPPLE;
}
