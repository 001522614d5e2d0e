package fr.mivaro.idn.entrypoints.deeplinks;

import android.os.Bundle;

/**
 * Opened by the PVID error deep link (identityapp://pvid/error?slug=...) and by the router when
 * the online verification failed: shows the verification error step, with the link's extras.
 */
public class PvidErrorEntrypoint extends BaseEntrypoint {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStep(StepType.SIGNUP_STEP2_ERROR_VERIFICATION, savedInstanceState, getIntent().getExtras());
    }
}
