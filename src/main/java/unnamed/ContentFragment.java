package unnamed;

/**
 * A step that only shows content (no input), so the app is never locked over it.
 */
public abstract class ContentFragment extends BaseFragment {
}
