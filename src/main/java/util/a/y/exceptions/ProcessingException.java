/*
 * Checked exception with no fields or constructors beyond the implicit default one.
 */
package util.a.y.exceptions;

public class ProcessingException extends Exception {
}
