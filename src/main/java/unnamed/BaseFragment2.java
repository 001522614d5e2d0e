package unnamed;

/**
 * Base of the step fragments that report their screen view when shown.
 */
public abstract class BaseFragment2 extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.logScreenView(this);
    }

    /** Back from the header: the host goes back as with the system back. */
    public void goBack() {
        requireActivity().onBackPressed();
    }
}
