/*
 * Hosts the successful identity check screen, showing the SIGNUP_STEP3_ID_VERIF_RESULT_SUCCESS
 * destination once the base activity is created, with the saved state passed through.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifresult.success;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.Routes;

import unnamed.BaseSignupActivity;

public class IdVerifSuccessActivity extends BaseSignupActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDestination(Routes.Destination.SIGNUP_STEP3_ID_VERIF_RESULT_SUCCESS, savedInstanceState, null);
    }
}
