package unnamed;

/**
 * Makes the time-based one-time passwords of a token.
 */
public interface TotpGenerator {

    int getLastOtpLifespan();

    unnamed.SecureString getTotp(unnamed.AuthInput input) throws com.gemalto.idp.mobile.core.IdpException;
}
