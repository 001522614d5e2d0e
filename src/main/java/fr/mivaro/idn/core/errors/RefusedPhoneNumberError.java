/*
 * Final, field-less checked exception that carries meaning by its type alone.
 */
package fr.mivaro.idn.core.errors;

public final class RefusedPhoneNumberError extends Exception {
}
