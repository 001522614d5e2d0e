package util.resource;

/**
 * Written from its callers in util: only the members they use.
 */
public interface HttpFetcher {

    util.sdk.internal.common.SecureBuffer sendBinary(java.net.URL a0, Object a1);
}
