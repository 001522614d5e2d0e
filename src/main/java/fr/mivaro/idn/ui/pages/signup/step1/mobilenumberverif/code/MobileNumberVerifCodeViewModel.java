package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.DnsResolverImpl;
import unnamed.LiveValue;
import unnamed.Response;
import unnamed.SignupRepository;

public class MobileNumberVerifCodeViewModel extends BaseViewModel {

    public SignupRepository repository;

    public DnsResolverImpl dnsResolver;

    public final LiveValue<Response> verificationResponse = new LiveValue<>();

    /**
     * Errors go on their own channel so the fragment can tell an API failure apart from a normal
     * response.
     */
    public final LiveValue<Response> verificationError = new LiveValue<>();

    /** Forgets the outcome of an earlier visit. */
    public final void resetState() {
        verificationResponse.setValue(null);
        verificationError.setValue(null);
    }

    /** Asks the backend to send the SMS code to the number given on the previous screen. */
    public final void sendCode() {
        try {
            repository.sendSms();
            verificationResponse.postValue(Response.success());
        } catch (Exception e) {
            verificationResponse.postValue(Response.error(e));
        }
    }

    /** Checks the code the user typed; the number is validated when the backend accepts it. */
    public final void verifyCode(String code) {
        try {
            repository.validateMobileNumber(code);
            verificationError.postValue(Response.success());
        } catch (Exception e) {
            verificationError.postValue(Response.error(e));
        }
    }
}
