package fr.mivaro.idn.ui.pages.signup.step1;

import android.os.Bundle;

import unnamed.NavigableActivity;

public class SignupStep1Activity extends NavigableActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Signup starts at the conditions step.
        showStep(NavigableActivity.StepType.SIGNUP_CONDITIONS, savedInstanceState, null);
    }
}
