/*
 * Shows the sign-up conditions step once the base activity and its secondary header are set up.
 * The saved state is handed on so the step can be restored.
 */
package fr.mivaro.idn.ui.pages.signup.step1;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;

import unnamed.NavigableActivity;

public class SignupStep1Activity extends HeaderSecondaryActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader(headerSecondary);

        showStep(NavigableActivity.StepType.SIGNUP_CONDITIONS, savedInstanceState, null);
    }
}
