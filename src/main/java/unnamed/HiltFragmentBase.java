package unnamed;

/**
 * The generated base of one injected fragment; the injection itself is BaseFragment's.
 */
public abstract class HiltFragmentBase extends BaseFragment2 {
    /** Which concrete fragment this instance is. */
    public final int variant;

    public HiltFragmentBase(int variant) {
        this.variant = variant;
    }
}
