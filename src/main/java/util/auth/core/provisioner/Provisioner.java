package util.auth.core.provisioner;

/**
 * Brings a token's seed in over the provisioning channel.
 */
public interface Provisioner {

    void provision(String tokenName, int version)
            throws com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;
}
