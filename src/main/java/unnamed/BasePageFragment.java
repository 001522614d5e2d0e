package unnamed;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

/** Base of the tab pages after activation, shown with the navigation bar. */
public abstract class BasePageFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        ((PostActivationActivity) requireActivity()).applyNavBarLayout(false);
    }
}
