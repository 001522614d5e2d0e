package util.client.session;

/**
 * Written from its callers in util: only the members they use.
 */
public class ApiClient {

    public void checkNotClosed() {
    }

    public Object filterAllowed(Object<String,byte[]> a0) {
        return null;
    }

    public Object getExecutor() {
        return null;
    }

    public Object getTransport() {
        return null;
    }

    public static int getVersion() {
        return 0;
    }

    public boolean verifyResponse(Object a0, byte[] a1, util.network.http.model.Headers a2) {
        return false;
    }

    public void verifySignature(byte[] a0) {
    }
}
