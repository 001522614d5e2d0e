/*
 * A callback that takes no arguments, returns nothing, and is run for its effects.
 */
package unnamed;

public interface Action {
    void run();
}
