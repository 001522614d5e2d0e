/*
 * Holds only an empty nested marker class, and neither class has members.
 */
package unnamed;

public final class Placeholder {

  public static final class Empty {}
}
