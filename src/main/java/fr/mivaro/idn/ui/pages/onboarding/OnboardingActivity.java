package fr.mivaro.idn.ui.pages.onboarding;

import android.os.Bundle;

import unnamed.NavigableActivity;

/**
 * Hosts the onboarding carousel, shown before an account exists.
 */
public class OnboardingActivity extends NavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, new OnboardingFragment()).commit();
        }
    }
}
