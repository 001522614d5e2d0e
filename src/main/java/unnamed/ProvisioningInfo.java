package unnamed;

/**
 * The answer of the provisioning server that the client sends on: the update, the certificate, the
 * redirection (scheme and URI), the secret and the session.
 */
public class ProvisioningInfo {
    public final unnamed.SecureString update;
    public final util.codec.EncodedText certificate;
    public final util.codec.EncodedText redirect;
    public final util.codec.EncodedText scheme;
    public final util.codec.EncodedText uri;
    public final util.codec.EncodedText secret;
    public final util.codec.EncodedText session;

    public ProvisioningInfo(unnamed.SecureString update, util.codec.EncodedText certificate, util.codec.EncodedText redirect,
            util.codec.EncodedText scheme, util.codec.EncodedText uri, util.codec.EncodedText secret, util.codec.EncodedText session) {
        this.update = update;
        this.certificate = certificate;
        this.redirect = redirect;
        this.scheme = scheme;
        this.uri = uri;
        this.secret = secret;
        this.session = session;
    }
}
