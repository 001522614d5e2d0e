package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TotpGenerator {

    int getLastOtpLifespan();

    unnamed.ConfigEntry getTotp(unnamed.DcvRequest a0);
}
