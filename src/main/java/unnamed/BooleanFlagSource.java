/*
 * Single-method contract reporting whether a flag is currently switched on.
 */
package unnamed;

public interface BooleanFlagSource {
    boolean isEnabled();
}
