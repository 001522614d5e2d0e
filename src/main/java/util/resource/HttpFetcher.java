package util.resource;

/**
 * Written from its callers in util: only the members they use.
 */
public interface HttpFetcher {

    Object sendBinary(java.net.URL a0, Object a1);
}
