/*
 * Declares a single method, isValid, whose boolean result implementers define.
 */
package unnamed;

public interface Validatable2 {
    boolean isValid();
}
