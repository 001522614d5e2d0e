package unnamed;

/**
 * The generated base of one injected fragment; the injection itself is BaseFragment's.
 */
public abstract class HiltFragmentBase3 extends BaseFragment2 {
}
