package util.provisioning;

import java.net.URL;
import java.util.HashMap;

import unnamed.CookieStore;
import unnamed.SecureString;

/**
 * One provisioning of a token: the registration code, the provisioning server's URL, the protocol
 * version, the alias and key bytes of the server's public key, and the extra parameters and cookie
 * store the exchange sends.
 */
public class ProvisioningSession extends com.gemalto.idp.mobile.otp.provisioning.a {
    private final SecureString secret;
    private final URL endpoint;
    private final byte[] sessionKey;
    private final String alias;
    private final byte[] modulus;
    private final byte[] tag;
    private HashMap<String, SecureString> parameters = new HashMap<>();
    private CookieStore store;

    public ProvisioningSession(SecureString secret, URL endpoint, byte[] sessionKey, int version, String alias,
            byte[] modulus, byte[] tag) {
        super(version);
        this.secret = secret;
        this.endpoint = endpoint;
        this.sessionKey = sessionKey;
        this.alias = alias;
        this.modulus = modulus;
        this.tag = tag;
    }

    public String getAlias() {
        return alias;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public SecureString getSecret() {
        return secret;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public byte[] getTag() {
        return tag;
    }

    public int getVersion() {
        return ˋ;
    }

    public HashMap<String, SecureString> getParameters() {
        return parameters;
    }

    public void setParameters(HashMap<String, SecureString> parameters) {
        this.parameters = parameters;
    }

    public CookieStore getStore() {
        return store;
    }

    public void setStore(CookieStore store) {
        this.store = store;
    }
}
