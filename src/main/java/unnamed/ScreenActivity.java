package unnamed;

/**
 * A standalone screen outside the step flows; the app is never locked over it.
 */
public abstract class ScreenActivity extends BaseActivity {
}
