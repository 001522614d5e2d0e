package fr.mivaro.idn.entrypoints.deeplinks;

import android.content.Intent;
import android.os.Bundle;

import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.NavigableActivity;

/**
 * Base of the activities opened by a deep link; the app is never locked over them.
 */
public abstract class BaseEntrypoint extends NavigableActivity {

    /**
     * Whether the session is loaded, so that the link can be handled. When the link starts the
     * app, the splash loads the session and routes instead, and this activity closes.
     */
    public boolean initializeActivity(BaseViewModel viewModel) {
        if (viewModel.accountRepository.loggedIn) {
            return true;
        }
        startActivity(new Intent(this, SplashActivity.class));
        finish();
        return false;
    }

    public void goToStep(StepType step, Bundle savedInstanceState, Bundle args) {
        showStep(step, savedInstanceState, args);
    }
}
