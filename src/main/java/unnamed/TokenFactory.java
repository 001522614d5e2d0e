package unnamed;

/**
 * Creates the device's tokens and opens the ones it holds.
 */
public interface TokenFactory {

    /** Provisions the token tokenName through the given provisioning configuration. */
    <T extends SeedType> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, KeySpec keySpec) throws com.gemalto.idp.mobile.core.IdpException;

    /** The token tokenName, opened with its access bytes. */
    <T extends SeedType> T getToken(String tokenName, byte[] tokenAccess) throws com.gemalto.idp.mobile.core.IdpException;
}
