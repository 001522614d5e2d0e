package fr.mivaro.idn.ui.pages.repairing.smsotp.input;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.LiveValue;
import unnamed.OtpResult;
import unnamed.Response;
import unnamed.SmsOtpRepository;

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
}
