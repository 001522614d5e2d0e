package unnamed;

import androidx.lifecycle.ViewModel;

/** Base of the partner account creation pages' view models: the data typed across the pages. */
public class SignupViewModel extends ViewModel {
    public SignupData signupData;
}
