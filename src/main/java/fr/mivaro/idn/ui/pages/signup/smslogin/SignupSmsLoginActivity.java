/*
 * Hosts the SMS login signup screen by opening that route once the secondary header activity is
 * created, passing the saved state along.
 */
package fr.mivaro.idn.ui.pages.signup.smslogin;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class SignupSmsLoginActivity extends HeaderSecondaryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openDestination(Routes.Destination.SIGNUP_SMS_LOGIN, savedInstanceState, null);
    }

}
