package fr.mivaro.idn.ui.pages.pairing.activationcode.input;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.Date;

import unnamed.ApiErrorResult;
import unnamed.Event;
import unnamed.LiveValue;
import unnamed.PairingResponse;

/**
 * The activation code of the letter: pairs the device with it, or sends a new letter.
 */
public class ActivationCodeInputViewModel extends BaseViewModel {
    /** When a new code was last asked for. */
    public final LiveValue<Date> codeResult = new LiveValue<>();
    public final LiveValue<Exception> errorResult = new LiveValue<>();
    public final LiveValue<PairingResponse> pairingResult = new LiveValue<>();
    /** The answer to each check of a typed code: pending, accepted or the error met. */
    public final Event<ApiErrorResult> codeValidity = new Event<>();

    /** True when the identity's proof is a PVID verification, whose letter carries the code. */
    public boolean isPvidVerificationMode() {
        return "pvid".equals(accountRepository.registrationForm.proof.type);
    }

    /** Checks the code, then pairs the device with it; runs off the main thread. */
    public void pair(String code) {
        try {
            pairingRepository.verifyActivationCode(code);
            PairingResponse response = pairingRepository.pair();
            pairingRepository.pairingStore.pairingState.registrationCode = response.registrationCode;
            pairingResult.postValue(response);
        } catch (Exception e) {
            errorResult.postValue(e);
        }
    }

    /** Forgets the activation code kept for the pairing, so that a new one is typed. */
    public void clearCode() {
        if (pairingRepository.pairingStore.pairingState != null) {
            pairingRepository.pairingStore.pairingState.activationCode = null;
        }
    }

    /** The check of the phone failed: the screen shows the error. */
    public void onPhoneCheckError() {
        errorResult.postValue(new fr.mivaro.idn.core.errors.UnknownError());
    }

    /** Sends a new letter; runs off the main thread. */
    public void resendCode() {
        try {
            pairingRepository.sendActivationCode();
        } catch (Exception e) {
            errorResult.postValue(e);
        }
    }
}
