package util.oob;

/**
 * Written from its callers in util: only the members they use.
 */
public class OobClient {

    public OobClient(java.net.URL a0, String a1, String a2, byte[] a3, byte[] a4) {}

    public unnamed.OobNotificationManager getOobNotificationManager(String a0) {
        return null;
    }

    public unnamed.RegistrationResult getOobRegistrationManager() {
        return null;
    }

    public util.sdk.core.session.SessionManager openSession(int a0) {
        return null;
    }
}
