package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiErrorException;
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
    public final LiveValue<ApiErrorException> verificationError = new LiveValue<>();
}
