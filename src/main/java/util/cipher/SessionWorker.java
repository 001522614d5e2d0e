package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionWorker {

    public SessionWorker() {}

    public byte[] getBody() {
        return new byte[0];
    }

    public unnamed.SecureString getCertificate() {
        return null;
    }

    public String getPin() {
        return "";
    }

    public String getRedirectUrl() {
        return "";
    }

    public String getSecret() {
        return "";
    }

    public String getServerUrl() {
        return "";
    }

    public String getSessionKey() {
        return "";
    }

    public String getTag() {
        return "";
    }

    public int sendRequest(util.cipher.CipherMode a0, java.util.List<android.util.Pair<String,unnamed.SecureString>> a1, java.util.List<unnamed.SecureString> a2, util.cipher.ResultHandler a3, unnamed.EndpointUrl a4) {
        return 0;
    }
}
