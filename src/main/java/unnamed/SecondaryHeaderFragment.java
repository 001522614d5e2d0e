package unnamed;

import fr.mivaro.idn.ui.components.HeaderSecondary;

/** Base of the step fragments shown under the host's secondary header, which each one sets up. */
public abstract class SecondaryHeaderFragment extends BaseFragment {

    public abstract void configureHeader(HeaderSecondary header);
}
