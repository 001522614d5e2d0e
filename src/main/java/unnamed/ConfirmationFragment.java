package unnamed;

/**
 * A step whose main button confirms what the user entered before the step goes on.
 */
public abstract class ConfirmationFragment extends BaseFragment2 {
    public static final int DEFAULT_ID = 0;

    public abstract void onConfirmClicked();
}
