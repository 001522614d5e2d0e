/*
 * Hosts the signup step-two screen for changing the identity document type: it starts navigation
 * at that destination and forwards the launching intent's extras to it.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idtypechange;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderTertiaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class IdTypeChangeActivity extends HeaderTertiaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNavigation(Routes.Destination.SIGNUP_STEP2_ID_TYPE_CHANGE, savedInstanceState, getIntent().getExtras());
    }
}
