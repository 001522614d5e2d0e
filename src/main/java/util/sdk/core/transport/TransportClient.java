package util.sdk.core.transport;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TransportClient {
}
