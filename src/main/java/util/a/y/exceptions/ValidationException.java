/*
 * Checked exception that adds nothing to Exception beyond its implicit no-argument constructor.
 */
package util.a.y.exceptions;

public class ValidationException extends Exception {
}
