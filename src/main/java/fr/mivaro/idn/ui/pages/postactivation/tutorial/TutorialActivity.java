package fr.mivaro.idn.ui.pages.postactivation.tutorial;

import android.os.Bundle;

import unnamed.NavigableActivity;

/**
 * Hosts the tutorial ("Découvrir LIN"), opened from the home and from the QR code page.
 */
public class TutorialActivity extends NavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStep(StepType.POST_ACTIVATION_TUTORIAL, savedInstanceState, null);
    }
}
