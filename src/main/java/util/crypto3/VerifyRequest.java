package util.crypto3;

/**
 * Written from its callers in util: only the members they use.
 */
public interface VerifyRequest {

    util.sdk.oob.transport.ClientConfig getConfig();

    Object getSession();
}
