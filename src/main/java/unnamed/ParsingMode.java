/*
 * Three parsing levels, declared in the order STRICT, SMART, LENIENT, which also fixes their
 * ordinals.
 */
package unnamed;

public enum ParsingMode {
    STRICT, SMART, LENIENT
}
