/*
 * Shows the ID document number input screen. It lets the tertiary-header base set itself up, then
 * routes to that screen with the launching intent's extras as its arguments.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderTertiaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class IdNumberInputActivity extends HeaderTertiaryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateTo(Routes.Route.SIGNUP_STEP2_ID_NUMBER_INPUT, savedInstanceState, getIntent().getExtras());
    }
}
