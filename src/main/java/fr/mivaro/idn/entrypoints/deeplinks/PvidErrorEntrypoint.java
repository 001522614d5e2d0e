package fr.mivaro.idn.entrypoints.deeplinks;

import android.os.Bundle;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ViewModelFactory;

/**
 * Opened by the PVID error deep link (identityapp://pvid/error?slug=...) and by the router when
 * the online verification failed: shows the verification error step, with the link's extras.
 */
public class PvidErrorEntrypoint extends BaseEntrypoint {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initializeActivity(new ViewModelFactory(this).get(BaseViewModel.class))) {
            showStep(StepType.SIGNUP_STEP2_ERROR_VERIFICATION, savedInstanceState, getIntent().getExtras());
        }
    }
}
