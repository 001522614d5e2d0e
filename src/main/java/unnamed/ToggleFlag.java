/*
 * A flag that reports whether it is on and can apply its effect.
 */
package unnamed;

public interface ToggleFlag {
    boolean isEnabled();

    void apply();
}
