package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OtpGenerator {

    unnamed.ConfigEntry getHotp(unnamed.AuthInput a0);

    int getLastOtpLifespan();

    unnamed.ConfigEntry getOcraOtp(unnamed.AuthInput a0, unnamed.BigValue a1, unnamed.BigValue a2, unnamed.BigValue a3, unnamed.BigValue a4);

    unnamed.ConfigEntry getTotp(unnamed.AuthInput a0);
}
