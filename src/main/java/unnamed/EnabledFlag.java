/*
 * Holds one flag that is always true and never changes.
 */
package unnamed;

public final class EnabledFlag {
    public final boolean enabled = true;
}
