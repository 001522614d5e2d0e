package unnamed;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

/**
 * Base of the sign-up step 3 screens built with ButterKnife; their header shows the sign-up
 * progress.
 */
public abstract class BaseSignupFragment extends HeaderFragment {

    /** Shows the next page in the host; with addToBackStack, back returns here. */
    public void navigate(Routes.Destination destination, boolean addToBackStack) {
        navigate(destination, addToBackStack, null);
    }

    public void navigate(Routes.Destination destination, boolean addToBackStack, android.os.Bundle args) {
        ((HeaderSecondaryActivity) requireActivity()).navigate(destination, addToBackStack, args);
    }
}
