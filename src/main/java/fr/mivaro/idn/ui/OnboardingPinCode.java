/*
 * Shows a pin-code explanation step and passes its launch data on. onCreate reads activation_code
 * and the CREATE_SECURITY_CODE_MODE number, and the continue button forwards them in a new bundle
 * to the next screen.
 */
package fr.mivaro.idn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fr.mivaro.idn.R;

import util.o8.OnboardingPinCodeTracker;

public class OnboardingPinCode extends SimpleBaseActivity {
    /**
     * Stays empty unless a launch extra supplies it; launchNextStep forwards it unchanged.
     */
    private String activationCode = "";
    private boolean createSecurityCodeMode = false;
    private boolean newPairing = false;
    private OnboardingPinCodeTracker pinCodeTracker = new OnboardingPinCodeTracker(false);

    public OnboardingPinCode() {
        super(R.layout.activity_onboarding_pin_code_content);
    }

    public void continueButtonClicked(View view) {
        pinCodeTracker.trackContinueClick();
        launchNextStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleResource(R.string.onboarding_pin_code_title);

        Intent intent = getIntent();

        if (intent.hasExtra("activation_code")) {
            activationCode = intent.getStringExtra("activation_code");
        }
        // Mode 1000 sets both flags, and any other positive value, such as 3000, sets only
        // newPairing. Zero or a negative value sets neither, and the tracker is told the pairing
        // mode only when the extra exists.
        if (intent.hasExtra("CREATE_SECURITY_CODE_MODE")) {
            int securityCodeMode = intent.getIntExtra("CREATE_SECURITY_CODE_MODE", 0);
            createSecurityCodeMode = securityCodeMode == 1000;
            newPairing = securityCodeMode > 0;

            pinCodeTracker.trackPairingMode(newPairing);
        }

        pinCodeTracker.trackScreenView();
    }

    void launchNextStep() {
        final Bundle bundle = new Bundle();
        bundle.putString("activation_code", activationCode);
        bundle.putBoolean("new_pairing", newPairing);

        // The mode is re-sent only as 1000, so a 3000 launch reaches the next screen without the
        // mode but with new_pairing true.
        if (createSecurityCodeMode) {
            bundle.putInt("CREATE_SECURITY_CODE_MODE", 1000);
        }

        Navigator.openNextScreen(this, bundle, true);
    }
}
