package unnamed;

/**
 * Base of the sign-up step 3 screens built with ButterKnife; their header shows the sign-up
 * progress.
 */
public abstract class BaseSignupFragment extends HeaderFragment {
}
