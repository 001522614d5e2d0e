/*
 * Two-method contract: isValid() returns a boolean, while validate() returns nothing.
 */
package unnamed;

public interface Verifiable {

  boolean isValid();

  void validate();
}
