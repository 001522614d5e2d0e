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
}
