package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OtpGenerator {

    unnamed.SecureString getHotp(unnamed.AuthInput a0);

    int getLastOtpLifespan();

    unnamed.SecureString getOcraOtp(unnamed.AuthInput a0, unnamed.BigValue a1, unnamed.BigValue a2, unnamed.BigValue a3, unnamed.BigValue a4);

    unnamed.SecureString getTotp(unnamed.AuthInput a0) throws com.gemalto.idp.mobile.core.IdpException;
}
