package unnamed;

/**
 * Base of the app's screens.
 */
public abstract class BaseActivity extends HiltComponentActivity {
    /** Shows a page of fr.mivaro.idn.ui.activities.Routes as the screen's content. */
    public void navigateTo(fr.mivaro.idn.ui.activities.Routes.Route route, boolean addToBackStack, android.os.Bundle args) {
        fr.mivaro.idn.ui.activities.Routes.show(this, route.fragmentClassName, addToBackStack, args);
    }
}
