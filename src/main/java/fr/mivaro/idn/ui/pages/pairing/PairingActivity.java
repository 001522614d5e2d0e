package fr.mivaro.idn.ui.pages.pairing;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.PairingRepository;
import unnamed.PairingStep;

/**
 * Hosts the pairing of the device: activation code, secret code and the re-pairing by SMS code.
 * Started without a step, it shows the SMS code of a new device, or the secret code creation once
 * the device is paired, else the activation code.
 */
public class PairingActivity extends HeaderSecondaryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader(headerSecondary);
        AccountRepository account = ApplicationComponent.from(this).get(AccountRepository.class);
        boolean paired = account.registrationForm != null && account.registrationForm.identity != null
                && "paired".equalsIgnoreCase(account.registrationForm.identity.status);
        StepType step = paired ? StepType.PAIRING_SECRET_CODE_CREATION_INTRO : StepType.PAIRING_ACTIVATION_CODE_INTRO;
        if (ApplicationComponent.from(this).get(PairingRepository.class).pairingStore.pairingStep == PairingStep.REPAIRING) {
            step = StepType.REPAIRING_SMS_OTP_INTRO;
        }
        showStep(step, savedInstanceState, null);
    }
}
