package util.oob;

import com.gemalto.idp.mobile.oob.OobException;

import java.math.BigInteger;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import unnamed.OobNotificationManager;
import unnamed.Registrar;
import util.client.OobRegistrar;
import util.client.session.ApiClient;
import util.client.session.HttpTransport;
import util.client2.Channel;
import util.codec.Codec;
import util.pinning.CertificatePinner;
import util.sdk.oob.transport.ClientConfig;
import util.sdk.oob.transport.MessageChannel;
import util.secure.core.AppContextHolder;

/**
 * The OOB client of one messenger server: its registration manager, the notification manager of
 * a registered client, and the sessions their requests go through. A session talks to the server
 * over an HttpTransport set up with the server's address, the OOB domain, the application id and
 * the server's RSA public key (given as its exponent and modulus).
 */
public class OobClient {
    private final URL serverUrl;
    private final String domain;
    private final String appId;
    private final byte[] keyExponent;
    private final byte[] keyModulus;
    private final Map<String, ClientConfig> sessions = new HashMap<>();

    public OobClient(URL serverUrl, String domain, String appId, byte[] keyExponent, byte[] keyModulus) {
        Codec.requireAllNonNull(serverUrl, domain, appId, keyExponent, keyModulus);
        this.serverUrl = serverUrl;
        this.domain = domain;
        this.appId = appId;
        this.keyExponent = keyExponent.clone();
        this.keyModulus = keyModulus.clone();
    }

    public Registrar getOobRegistrationManager() {
        return new OobRegistrar(this);
    }

    public OobNotificationManager getOobNotificationManager(String clientId) {
        return new NotificationManager(this, clientId);
    }

    /** The session of the given user alias (opened on first use); fails when the server key is not a usable RSA key. */
    public synchronized ClientConfig openSession(String userAlias) throws OobException {
        ClientConfig session = sessions.get(userAlias);
        if (session == null) {
            CertificatePinner pinner = new CertificatePinner.Builder(AppContextHolder.getInstance().getContext(),
                    appId, serverKey(), userAlias, domain).setHost(serverUrl.toString()).build();
            final HttpTransport transport = new HttpTransport(pinner, new ApiClient());
            session = new ClientConfig() {
                @Override
                public Channel getChannel() {
                    return transport;
                }

                @Override
                public MessageChannel getSession() {
                    return transport;
                }
            };
            sessions.put(userAlias, session);
        }
        return session;
    }

    private PublicKey serverKey() throws OobException {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(1, keyModulus), new BigInteger(1, keyExponent)));
        } catch (GeneralSecurityException e) {
            throw new OobException(e, "OOB server key");
        }
    }
}
