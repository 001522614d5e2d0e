package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.os.Bundle;

import unnamed.NavigableActivity;

/**
 * Hosts the answer to an authentication request announced by a push; it returns to the pages
 * after activation with the outcome.
 */
public class AuthActivity extends NavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStep(StepType.POST_ACTIVATION_AUTH, savedInstanceState, null);
    }
}
