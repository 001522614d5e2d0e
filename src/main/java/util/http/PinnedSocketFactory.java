package util.http;

/**
 * Written from its callers in util: only the members they use.
 */
public class PinnedSocketFactory {

    public PinnedSocketFactory(javax.net.ssl.SSLSocketFactory a0, java.util.List<String> a1) {}
}
