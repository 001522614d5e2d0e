package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.os.Bundle;

import fr.mivaro.idn.ui.components.HeaderPrimary;

import unnamed.NavigableActivity;
import unnamed.PrimaryHeaderFragment;

/**
 * Hosts the answer to an authentication request announced by a push, under the primary header
 * that the step sets up; it returns to the pages after activation with the outcome.
 */
public class AuthActivity extends NavigableActivity {
    public HeaderPrimary headerPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerPrimary = new HeaderPrimary(this, null);
        initContentView(headerPrimary, PrimaryHeaderFragment.class, f -> f.configureHeader(headerPrimary));
        showStep(StepType.POST_ACTIVATION_AUTH, savedInstanceState, null);
    }
}
