package util.http;

/**
 * Written from its callers in util: only the members they use.
 */
public class TrustingSocketFactory {

    public TrustingSocketFactory(javax.net.ssl.TrustManager a0, java.util.List<String> a1) {}
}
