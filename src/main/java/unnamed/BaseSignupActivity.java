package unnamed;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;

/**
 * Host of a sign-up result page, under the sign-up's secondary header.
 */
public class BaseSignupActivity extends HeaderSecondaryActivity {
}
