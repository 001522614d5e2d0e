/*
 * Shows the sign-up e-mail verification step once the base activity and its secondary header are
 * set up. The saved state is handed on so the step can be restored.
 */
package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;

import unnamed.NavigableActivity;

public class EmailVerifActivity extends HeaderSecondaryActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader(headerSecondary);

        // savedInstanceState is non-null after recreation, so showStep can tell a fresh start from
        // a restore.
        showStep(NavigableActivity.StepType.SIGNUP_EMAIL_VERIF, savedInstanceState, null);
    }
}
