package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningSession {

    public ProvisioningSession(unnamed.ConfigEntry a0, java.net.URL a1, Object a2, int a3, String a4, byte[] a5, byte[] a6) {}

    public Object getAlias() {
        return null;
    }

    public java.net.URL getEndpoint() {
        return null;
    }

    public Object getModulus() {
        return null;
    }

    public Object getSecret() {
        return null;
    }

    public Object getSessionKey() {
        return null;
    }

    public Object getTag() {
        return null;
    }

    public Object getVersion() {
        return null;
    }

    public void setParameters(java.util.HashMap<String,unnamed.ConfigEntry> a0) {
    }

    public void setStore(unnamed.CookieStore a0) {
    }
}
