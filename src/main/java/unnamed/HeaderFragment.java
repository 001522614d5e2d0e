package unnamed;

import fr.mivaro.idn.ui.components.HeaderSecondary;

/**
 * Base of the sign-up steps whose header shows the sign-up progress.
 */
public abstract class HeaderFragment extends BaseFragment2 {

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    /** How far the sign-up is at this step, in percent. */
    public abstract int getProgress();
}
