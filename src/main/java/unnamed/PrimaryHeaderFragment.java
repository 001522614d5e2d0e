package unnamed;

import fr.mivaro.idn.ui.components.HeaderPrimary;

/** Base of the step fragments shown under the host's primary header, which each one sets up. */
public abstract class PrimaryHeaderFragment extends BaseFragment {

    public abstract void configureHeader(HeaderPrimary headerPrimary);
}
