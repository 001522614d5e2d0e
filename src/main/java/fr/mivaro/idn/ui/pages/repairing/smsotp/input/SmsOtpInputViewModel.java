package fr.mivaro.idn.ui.pages.repairing.smsotp.input;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.LiveValue;
import unnamed.OtpResult;
import unnamed.PairingResponse;
import unnamed.PairingState;
import unnamed.Response;
import unnamed.SmsOtpRepository;
import unnamed.VerificationMode;

public class SmsOtpInputViewModel extends BaseViewModel {

    public SmsOtpRepository repository;

    /**
     * Receives the result of a successful OTP check; observers read it from here.
     */
    public final LiveValue<OtpResult> otpResult = new LiveValue<>();

    /**
     * Receives the failure response from an OTP check, kept apart from the success result.
     */
    public final LiveValue<Response> otpError = new LiveValue<>();

    /** The answer to a request for a new code. */
    public final LiveValue<Response> resendResult = new LiveValue<>();

    /**
     * Checks the code; once accepted, the registration code of the device's new token is kept for
     * the secret code step. Runs off the main thread.
     */
    public void verify(String otp) {
        try {
            PairingResponse response = repository.verify(otp);
            // A re-pairing has no activation code, so its pairing state starts here.
            if (pairingRepository.pairingStore.pairingState == null) {
                pairingRepository.pairingStore.pairingState = new PairingState();
            }
            pairingRepository.pairingStore.pairingState.registrationCode = response.registrationCode;
            otpResult.postValue(new OtpResult(OtpResult.ACCEPTED));
        } catch (Exception e) {
            otpResult.postValue(new OtpResult(OtpResult.REFUSED));
            otpError.postValue(new Response(e));
        }
    }

    /** Sends a new code by SMS; runs off the main thread. */
    public void resendCode() {
        try {
            repository.requestCode();
            resendResult.postValue(Response.success());
        } catch (Exception e) {
            resendResult.postValue(new Response(e));
        }
    }

    /** How the identity was verified (the type of its proof), which the screen's analytics report. */
    public VerificationMode getPayload() {
        String type = accountRepository.registrationForm.proof.type;
        if ("lre".equals(type)) {
            return VerificationMode.VERIDFICATION_MODE_LRE;
        } else if ("pvid".equals(type)) {
            return VerificationMode.VERIFICATION_MODE_PVID;
        } else if ("office".equals(type)) {
            return VerificationMode.VERIFICATION_MODE_POST_OFFICE;
        } else if ("rdv".equals(type)) {
            return VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN;
        }
        return null;
    }
}
