package unnamed;

/**
 * Focus state of a secure keypad view.
 */
public enum FocusState {
    FOCUSED, UNFOCUSED;
}
