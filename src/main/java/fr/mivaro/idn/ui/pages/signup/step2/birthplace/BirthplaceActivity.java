/*
 * Hosts the birthplace entry screen: after the header activity's own setup, it shows the step-2
 * birthplace destination with any saved state.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class BirthplaceActivity extends HeaderSecondaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDestination(Routes.Destination.SIGNUP_STEP2_BIRTHPLACE, savedInstanceState, null);
    }
}
