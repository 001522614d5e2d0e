/*
 * Field-less checked exception; callers tell this failure apart by its type alone.
 */
package fr.mivaro.idn.core.errors;

public class MobileNumberUsedError extends Exception {
}
