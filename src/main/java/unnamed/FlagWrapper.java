/*
 * Wraps one final boolean flag.
 */
package unnamed;

public final class FlagWrapper {
    public final boolean enabled;

    public FlagWrapper(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The int argument is not stored or used.
     */
    public FlagWrapper(boolean enabled, int ignored) {
        this.enabled = enabled;
    }
}
