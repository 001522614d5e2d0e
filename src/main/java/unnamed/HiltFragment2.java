package unnamed;

/**
 * The generated base of one injected fragment; the injection itself is BaseFragment's.
 */
public abstract class HiltFragment2 extends BaseFragment {
}
