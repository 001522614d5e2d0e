package unnamed;

/**
 * A page shown under a secondary header (fr.mivaro.idn.ui.activities.HeaderSecondaryActivity),
 * which calls configureHeader once the page's view exists.
 */
public abstract class HeaderSecondaryFragment extends BaseFragment {
}
