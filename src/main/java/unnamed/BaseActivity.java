package unnamed;

/**
 * Base of the app's screens.
 */
public abstract class BaseActivity extends HiltComponentActivity {
}
