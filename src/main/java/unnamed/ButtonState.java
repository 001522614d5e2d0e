package unnamed;

/**
 * State of a secure keypad button, each drawn in its own colours.
 */
public enum ButtonState {
    NORMAL, SELECTED, DISABLED;
}
