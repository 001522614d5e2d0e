package fr.mivaro.idn.ui.pages.splash;

import android.os.Bundle;

import unnamed.NavigableActivity;

/**
 * Activité de l'écran de lancement de l'application.
 */
public class SplashActivity extends NavigableActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set up before showStep, which displays the step inside it.
        initContentView();
        // Affiche l'étape de lancement, sans état sauvegardé supplémentaire
        showStep(NavigableActivity.StepType.SPLASH, savedInstanceState, null);
    }

}
