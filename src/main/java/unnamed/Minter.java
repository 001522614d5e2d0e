package unnamed;

/**
 * Makes the one-time passwords of a token, each unlocked with the token's secret code.
 */
public interface Minter {

    /** The time-based one-time password of the token, unlocked with the secret code pin. */
    unnamed.SecureString getTotp(unnamed.SecureBytes pin) throws com.gemalto.idp.mobile.core.IdpException;
}
