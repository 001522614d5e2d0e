/*
 * Checked exception with no fields; only its type carries meaning.
 */
package fr.mivaro.idn.core.errors;

public class ActivationCodeSameCharactersError extends Exception {
}
