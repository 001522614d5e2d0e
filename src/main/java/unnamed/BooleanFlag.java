package unnamed;

/**
 * Immutable holder for one boolean; both constructors set only enabled.
 */
public final class BooleanFlag {

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    // The int argument is not used
    public BooleanFlag(boolean enabled, int ignored) {
        this.enabled = enabled;
    }
}
