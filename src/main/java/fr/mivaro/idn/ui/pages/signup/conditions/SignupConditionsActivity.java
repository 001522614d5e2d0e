/*
 * Hosts the signup conditions screen by showing the SIGNUP_CONDITIONS destination in an activity
 * with a secondary header, and passes the saved state on to that call.
 */
package fr.mivaro.idn.ui.pages.signup.conditions;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class SignupConditionsActivity extends HeaderSecondaryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDestination(Routes.Destination.SIGNUP_CONDITIONS, savedInstanceState, null);
    }

}
