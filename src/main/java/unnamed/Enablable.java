/*
 * Single-method contract whose zza returns a boolean.
 */
package unnamed;

public interface Enablable {

  boolean zza();
}
