/*
 * Hosts the account-creation signup flow under a secondary header: after the base setup it
 * configures that header, then shows the intro destination and passes along any saved state.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class LaPosteAccountCreationActivity extends HeaderSecondaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupHeader(headerSecondary);

        showPage(Routes.Destination.SIGNUP_LAPOSTE_ACCOUNT_CREATION_INTRO, savedInstanceState, null);
    }
}
