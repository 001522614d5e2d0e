package util.sdk.core.http;

/**
 * Written from its callers in util: only the members they use.
 */
public class HttpConnector {

    public HttpConnector(java.util.Map<String,unnamed.SecureValue> a0, unnamed.ServerConfig a1) {}

    public android.content.Context get(java.net.URL a0, java.util.HashMap<String,String> a1) {
        return null;
    }

    public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
        return null;
    }

    public util.codec.SecureBytes send(java.net.URL a0, String a1) {
        return null;
    }
}
