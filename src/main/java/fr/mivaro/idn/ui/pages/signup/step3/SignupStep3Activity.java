/*
 * Opens signup step three at its introduction after setting up the secondary header. Because null
 * is passed, no intent extras reach the first destination.
 */
package fr.mivaro.idn.ui.pages.signup.step3;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class SignupStep3Activity extends HeaderSecondaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHeader(headerSecondary);

        initNavigation(Routes.Destination.SIGNUP_STEP3_INTRO, savedInstanceState, null);
    }
}
