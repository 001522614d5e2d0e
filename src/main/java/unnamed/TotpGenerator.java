package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TotpGenerator {

    int getLastOtpLifespan();

    default unnamed.SecureString getTotp(unnamed.DcvRequest a0) {
        return null;
    }
}
