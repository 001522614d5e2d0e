package unnamed;

/**
 * How a key of the secure keypad's theme is enabled.
 */
public enum EnableMode {
    NONE, AUTOMATICALLY_ENABLED, ALWAYS_ENABLED, CUSTOM, NONE_DISABLED;
}
