/*
 * Enumerates four input modes: automatic, text, byte and numeric.
 */
package unnamed;

public enum InputMode {
    AUTO, TEXT, BYTE, NUMERIC
}
